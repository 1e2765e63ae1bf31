/*
 * Base for game modes: it holds the score, the loaded and ready flags and a listener, and leaves
 * input, per-frame work, drawing, setup and pumpkin events to subclasses. load runs setup and then
 * onloaded, and the shown subclass raises isLoaded in onloaded. ready is called separately, later.
 * Scores are stored in Profile under getName, so modeName must be set before any score is read or
 * written.
 */
package com.quadavo.pumpkinsmash.game.mode;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Disposable;
import com.quadavo.pumpkinsmash.game.GameListner;
import com.quadavo.pumpkinsmash.game.GameState;
import com.quadavo.pumpkinsmash.game.objects.GameObject;
import com.quadavo.pumpkinsmash.game.objects.Pumpkin;
import com.quadavo.pumpkinsmash.util.MathEx;
import com.quadavo.pumpkinsmash.util.Profile;

public abstract class GameMode implements Disposable {

	protected String modeName;
	protected float score = 0f;
	protected boolean isReady;
	protected boolean started;
	GameListner gameListner;
	protected boolean isLoaded;

	/**
	 * init is called from this constructor, so an override runs before the subclass's own field
	 * initializers. It must not use fields that are initialized in their declarations.
	 */
	public GameMode() {
		init();

	}

	public void init() {
		score = 0f;
		isLoaded = false;

	}

	public abstract void touchDown(Vector2 point);

	public abstract void update(float deltaTime);

	public abstract void render(SpriteBatch batch);
	
	abstract protected void pumpkinDestroyed(Pumpkin pumpkin);

	abstract protected void onloaded();

	abstract protected void setup();

	public abstract void onPumpkinMove(GameObject pumpkin);

	public abstract void onPumpkinSmashed(GameObject pumpkin);

	protected abstract void finishGame();

	public void setEventListner(GameListner listener) {
		this.gameListner = listener;
	}

	public void ready() {
		isReady = true;
	}

	public boolean isReady() {
		return this.isReady;
	}

	public boolean isStarted() {
		return started;
	}

	public float getScore() {
		return MathEx.round(score, 2);
	}

	public void setScore(float newScore) {
		score = newScore;
	}

	public String getFormattedScore() {
		return "" + score;
	}

	public String getBestFormattedScore() {
		return "" + score;
	}

	public void updateScore(GameState state) {
		// The current rounded score is written without comparing it to the stored best; the shown
		// subclass adds that check.
		Profile.instance.updateScore(this.getName(), this.getScore());
	}

	public float getBestScore() {
		return Profile.instance.getScore(this.getName());
	}

	public String getName() {

		return modeName;
	}

	/**
	 * setup runs first, so the loaded flag is raised only after the mode's objects have been
	 * built.
	 */
	public void load() {
		setup();
		onloaded();
	}

	public boolean isLoaded() {

		return isLoaded;
	}

	protected void looseGame() {
		// Gdx.input.vibrate takes milliseconds, so a loss vibrates for one second.
		Gdx.input.vibrate(1000);

	}

	public abstract void cleanUp();

	@Override
	public abstract void dispose();

}
