/*
 * Contract for a screen change effect that draws the current and next textures blended by alpha,
 * over getDuration.
 */
package com.quadavo.pumpkinsmash.screens.transitions;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public interface ScreenTransition {

	void render(SpriteBatch batch, Texture currScreen,
			Texture nextScreen, float alpha);

	float getDuration();
}
