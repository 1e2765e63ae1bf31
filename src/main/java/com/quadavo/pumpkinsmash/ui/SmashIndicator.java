/*
 * Tracks Smash elements through the base pool and list; dispose and start are overridden with
 * empty bodies.
 */
package com.quadavo.pumpkinsmash.ui;

import com.badlogic.gdx.utils.Array;
import com.quadavo.pumpkinsmash.ui.element.Smash;

public class SmashIndicator extends UIIndicator<Smash> {

	public SmashIndicator() {
		items = new Array<Smash>();
	}

	protected Smash generateNewObject() {
		return new Smash();
	}

	public void dispose() {
	}

	public void start() {
	}

}
