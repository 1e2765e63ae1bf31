/*
 * An undrawn object whose setPosition only moves it upward, and whose spawn() and destroy() do
 * nothing.
 */
package com.quadavo.pumpkinsmash.game.objects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

public class Stud extends GameObject {


	@Override
	public void init() {
		super.init();

		// Replaces the position vector with a fresh one on each init.
		position = new Vector2();

	}

	@Override
	protected void updateLifeSpan() {

	}

	@Override
	public void spawn() {

	}

	@Override
	public TextureRegion getTexture() {

		return null;
	}

	@Override
	protected void cleanUp() {

	}

	@Override
	public void destroy() {

	}

	@Override
	public void setPosition(float x, float y) {

		// prevPosition is read before it is overwritten, so y is compared with the position held
		// before the previous call, not the current one.
		float prevY = prevPosition.y;

		prevPosition.set(position);

		if (y > prevY) {// only move when the new y exceeds the previously recorded y


			position.set(x, y);

		}
		

	}

}
