/*
 * Tracks Move elements through the base pool and list; start and dispose have empty bodies here.
 */
package com.quadavo.pumpkinsmash.ui;

import com.badlogic.gdx.utils.Array;
import com.quadavo.pumpkinsmash.ui.element.Move;

public class MoveIndicator extends UIIndicator<Move> {

	public MoveIndicator() {
		items = new Array<Move>();
	}

	protected Move generateNewObject() {
		return new Move();
	}

	public void dispose() {
	}

	public void start() {
	}

}
