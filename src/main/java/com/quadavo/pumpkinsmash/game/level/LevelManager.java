/*
 * Ties a game mode to the UI. start builds the stud and an anonymous HalloweenSmash whose pumpkin
 * callbacks feed the UI indicators, loads it, and shows the stored best score. Each update
 * advances the UI, advances the mode only once it is ready, and copies the mode's score into the
 * display. The first touch after loading readies the mode and hides the start indicator. mode is
 * null until start runs, so start must come before update, render, touchDown or dispose.
 */
package com.quadavo.pumpkinsmash.game.level;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Disposable;
import com.quadavo.pumpkinsmash.game.mode.GameMode;
import com.quadavo.pumpkinsmash.game.mode.HalloweenSmash;
import com.quadavo.pumpkinsmash.game.objects.GameObject;
import com.quadavo.pumpkinsmash.game.objects.Stud;
import com.quadavo.pumpkinsmash.ui.UIManager;

public class LevelManager implements Disposable {

	protected GameMode mode;

	/**
	 * The stud is only created, positioned and returned from getTarget here; this class does not
	 * draw it.
	 */
	Stud stud;

	UIManager uIManager;

	public LevelManager() {
		uIManager = new UIManager();
	};

	public void start() {

		stud = new Stud();
		stud.setPosition(0, 0);
		mode = new HalloweenSmash() {

			// region abstract methods

			@Override
			public void onPumpkinMove(GameObject obj) {
				//for Tutorial move indicator
				uIManager.moveIndicator.addIndicator(obj);
			}

			// One smash indicator and four splash indicators are added for the same object: the
			// first splash gets true, the other three get false.
			@Override
			public void onPumpkinSmashed(GameObject obj) {

				//for smash indicator
				uIManager.smashIndicator.addIndicator(obj);

				//for Splash indicator
				uIManager.splashIndicator.addIndicator(obj, true);
				uIManager.splashIndicator.addIndicator(obj, false);
				uIManager.splashIndicator.addIndicator(obj, false);
				uIManager.splashIndicator.addIndicator(obj, false);
			}

			@Override
			protected void onloaded() {

				super.onloaded();
			}

			// endregion

		};

		mode.load();

		// The best score is read from the profile under the mode's name and truncated to int.
		uIManager.scoreDisplay.setBestScore((int) mode.getBestScore());

		uIManager.start();
	}

	public void update(float deltaTime) {
		uIManager.update(deltaTime);

		// Until the first touch readies the mode, only the UI moves, so play waits on the player.
		if (mode.isReady()) {

			mode.update(deltaTime);
		}

		uIManager.scoreDisplay.setScore((int) mode.getScore());
		uIManager.cleanUp();

	};

	public void render(SpriteBatch batch) {
		mode.render(batch);
		uIManager.render(batch);

	}

	public GameObject getTarget() {
		return stud;
	}

	public void touchDown(Vector2 point) {

		// Touches are ignored until load has set isLoaded. The touch that readies the mode is
		// passed to the mode first, so it also moves the pumpkin.
		if (mode.isLoaded()) {
			mode.touchDown(point);
			if (!mode.isReady()) {
				mode.ready();
				uIManager.startIndicator.hide();
			}
		}
	}

	public GameMode getGameMode() {

		return mode;
	}

	@Override
	public void dispose() {
		uIManager.dispose();
		mode.dispose();
	}

	public void renderUI(SpriteBatch batch) {

		uIManager.renderUI(batch);
	}

	public void displaySmash(GameObject object) {

		uIManager.smashIndicator.addIndicator(object);
	}
}
