package com.quadavo.pumpkinsmash.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.quadavo.pumpkinsmash.CoreGame;

/**
 * Base of every screen. DirectedGame hands Gdx.input the processor that getInputProcessor returns.
 * A screen frees what it made in hide, which DirectedGame calls when the next screen is set.
 */
public abstract class AbstractGameScreen implements Screen {

	protected final CoreGame game;

	public AbstractGameScreen(CoreGame game) {
		this.game = game;
	}

	public abstract InputProcessor getInputProcessor();

	protected void clear() {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	}

	@Override
	public void show() {
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void dispose() {
	}
}
