package com.quadavo.pumpkinsmash.game;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.quadavo.pumpkinsmash.screens.AbstractGameScreen;
import com.quadavo.pumpkinsmash.screens.transitions.ScreenTransition;

/**
 * Shows one screen at a time and forwards the application events to it.
 */
public abstract class DirectedGame implements ApplicationListener {

	private AbstractGameScreen currScreen;

	/**
	 * Hides the current screen, then shows and sizes the new one and hands it the input. No
	 * transition is drawn.
	 */
	public void setScreen(AbstractGameScreen screen, ScreenTransition screenTransition) {
		if (currScreen != null)
			currScreen.hide();
		currScreen = screen;
		currScreen.show();
		currScreen.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		Gdx.input.setInputProcessor(currScreen.getInputProcessor());
	}

	@Override
	public void render() {
		currScreen.render(Gdx.graphics.getDeltaTime());
	}

	@Override
	public void resize(int width, int height) {
		currScreen.resize(width, height);
	}

	@Override
	public void pause() {
		currScreen.pause();
	}

	@Override
	public void resume() {
		currScreen.resume();
	}

	@Override
	public void dispose() {
		currScreen.dispose();
	}
}
