/*
 * Runs one round. show builds a world controller whose pause and touch handling read and write
 * this screen's state, a renderer over that controller, and a listener on the game mode that ends
 * the round. Each frame advances the ad timer, updates the world only while PLAYING and draws it
 * with the state. The controller is also the input processor, so a tap after the round ends
 * reaches the overridden touchDown.
 */
package com.quadavo.pumpkinsmash.screens;

import com.badlogic.gdx.InputProcessor;
import com.quadavo.pumpkinsmash.AdsManager;
import com.quadavo.pumpkinsmash.Awards;
import com.quadavo.pumpkinsmash.CoreGame;
import com.quadavo.pumpkinsmash.game.GameListner;
import com.quadavo.pumpkinsmash.game.GameState;
import com.quadavo.pumpkinsmash.game.WorldController;
import com.quadavo.pumpkinsmash.game.WorldRenderer;
import com.quadavo.pumpkinsmash.game.mode.GameMode;
import com.quadavo.pumpkinsmash.game.objects.GameObject;
import com.quadavo.pumpkinsmash.game.theme.ThemeManager;

/**
 * One game: the world updates only while PLAYING, ESC/BACK toggles PAUSED, and the mode's end
 * turns the state to SUCCESS or FAILURE, after which a tap returns to the main menu.
 */
public class GameScreen extends AbstractGameScreen {

	/**
	 * Shared with the anonymous controller, which reads it in getGameState and flips it in
	 * onPause; endGame sets the final value.
	 */
	private GameState state = GameState.PLAYING;
	private WorldController worldController;
	private WorldRenderer worldRenderer;

	public GameScreen(CoreGame game) {
		super(game);
	}

	@Override
	public void show() {
		ThemeManager.instance.load();
		worldController = new WorldController() {
			@Override
			protected GameState getGameState() {
				return state;
			}

			@Override
			protected void onPause() {
				// Toggles only between PLAYING and PAUSED; once SUCCESS or FAILURE is set, a pause
				// does nothing.
				if (state == GameState.PLAYING)
					state = GameState.PAUSED;
				else if (state == GameState.PAUSED)
					state = GameState.PLAYING;
			}

			@Override
			public boolean touchDown(int x, int y, int pointer, int button) {
				if (state == GameState.SUCCESS || state == GameState.FAILURE) {
					// The tap is consumed so it does not reach the world; setScreen then calls
					// hide, which disposes this controller and renderer.
					game.setScreen(new MainScreen(game), null);
					return true;
				}
				return super.touchDown(x, y, pointer, button);
			}
		};
		worldRenderer = new WorldRenderer(worldController);
		worldController.start();
		worldController.levelManager.getGameMode().setEventListner(new GameListner() {
			@Override
			public void onScoreAquire(GameObject gameObject) {
			}

			@Override
			public void onFailure() {
				endGame(GameState.FAILURE);
			}

			@Override
			public void onSuccess() {
				endGame(GameState.SUCCESS);
			}
		});
		game.loadAd();
		game.hideAdBanner();
	}

	/**
	 * Runs once per game: the controller stops updating, so the mode calls no listener again.
	 */
	private void endGame(GameState result) {
		state = result;
		GameMode mode = worldController.levelManager.getGameMode();
		// The mode settles its score for this result before it is read for the leaderboard and the
		// achievement tier.
		mode.updateScore(result);
		int score = (int) mode.getScore();
		game.submitScoreGPGS(score, Awards.MAIN_LEADERBOARD);
		String achievement = Awards.getAchievementID(score);
		if (achievement != null)
			game.unlockAchievementGPGS(achievement);
		game.showAdd();
	}

	@Override
	public void render(float deltaTime) {
		AdsManager.instance.update(deltaTime);
		// While paused or after the end the world is frozen but still drawn, so its last frame
		// stays on screen.
		if (state == GameState.PLAYING)
			worldController.update(deltaTime);
		clear();
		worldRenderer.render(state);
	}

	@Override
	public void resize(int width, int height) {
		worldRenderer.resize(width, height);
	}

	@Override
	public void hide() {
		worldController.dispose();
		worldRenderer.dispose();
	}

	@Override
	public InputProcessor getInputProcessor() {
		return worldController;
	}
}
