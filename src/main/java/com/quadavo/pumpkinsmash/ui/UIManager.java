package com.quadavo.pumpkinsmash.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Disposable;

/**
 * Owns one of each UI part and forwards update, render, start, dispose and cleanUp to them.
 */
public class UIManager implements Disposable {

	public StartIndicator startIndicator;
	public ScoreDisplay scoreDisplay;
	public SmashIndicator smashIndicator;
	public MoveIndicator moveIndicator;
	public SplashIndicator splashIndicator;

	public UIManager() {
		startIndicator = new StartIndicator();
		scoreDisplay = new ScoreDisplay();
		smashIndicator = new SmashIndicator();
		moveIndicator = new MoveIndicator();
		splashIndicator = new SplashIndicator();
	}

	public void update(float deltaTime) {
		startIndicator.update(deltaTime);
		scoreDisplay.update(deltaTime);
		smashIndicator.update(deltaTime);
		moveIndicator.update(deltaTime);
		splashIndicator.update(deltaTime);
	}

	/**
	 * Draws the start indicator first and the splash indicator last. The score is left to
	 * renderUI, so the caller can draw it in a separate pass.
	 */
	public void render(SpriteBatch batch) {
		startIndicator.render(batch);
		smashIndicator.render(batch);
		moveIndicator.render(batch);
		splashIndicator.render(batch);
	}
	
	public void renderUI(SpriteBatch batch) {
		scoreDisplay.render(batch);
	}

	/**
	 * Only the three list-based indicators are started; the start indicator and the score display
	 * are not.
	 */
	public void start() {
		smashIndicator.start();
		moveIndicator.start();
		splashIndicator.start();
	}

	/**
	 * The indicators' base dispose nulls their items, so this manager cannot be updated or
	 * rendered afterwards.
	 */
	@Override
	public void dispose() {
		startIndicator.dispose();
		smashIndicator.dispose();
		scoreDisplay.dispose();
		moveIndicator.dispose();
		splashIndicator.dispose();
	}

	public void cleanUp() {
		startIndicator.cleanUp();
		smashIndicator.cleanUp();
		scoreDisplay.cleanUp();
		moveIndicator.cleanUp();
		splashIndicator.cleanUp();
	}

}
