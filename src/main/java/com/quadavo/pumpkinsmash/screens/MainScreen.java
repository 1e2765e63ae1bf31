/*
 * Builds the main menu stage on show, with each button callback forwarded to CoreGame and Play
 * replacing this screen with a new GameScreen. Help adds a full-stage instruction image that
 * removes itself when clicked, and the stage's keyDown removes it on ESC or BACK before the stage
 * handles the key itself.
 */
package com.quadavo.pumpkinsmash.screens;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.quadavo.pumpkinsmash.CoreGame;
import com.quadavo.pumpkinsmash.game.Assets;
import com.quadavo.pumpkinsmash.screens.stage.MainStage;

/**
 * The main menu. Help lays the instruction picture over the whole stage until a tap or ESC/BACK.
 */
public class MainScreen extends AbstractGameScreen {

	private MainStage stage;
	private Image help;

	public MainScreen(CoreGame game) {
		super(game);
	}

	@Override
	public void show() {
		stage = new MainStage() {
			@Override
			public void onPlay() {
				game.setScreen(new GameScreen(game), null);
			}

			@Override
			public void onRateGame() {
				game.rateGames();
			}

			@Override
			public void onMoreGame() {
				game.moreGames();
			}

			@Override
			public void onHelp() {
				// The same Image is added each time; adding it again moves it from its old parent
				// rather than copying it.
				addActor(help);
			}

			@Override
			public void onLeaderBoard() {
				game.showLeaderBoard();
			}

			@Override
			public void onAchievement() {
				game.showAchievements();
			}

			@Override
			public void onShareDialog() {
				game.showShareDialog();
			}

			@Override
			public boolean keyDown(int keyCode) {
				if (keyCode == Keys.ESCAPE || keyCode == Keys.BACK)
					help.remove();
				return super.keyDown(keyCode);
			}
		};
		help = new Image(Assets.instance.assetBackgroundTexture.instruction);
		help.setFillParent(true);
		help.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				help.remove();
			}
		});
		game.showAdBanner();
	}

	@Override
	public void render(float deltaTime) {
		clear();
		stage.act(deltaTime);
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		stage.getViewport().update(width, height, true);
		// The stage is rebuilt after the viewport takes the new window size, since the viewport
		// works in screen pixels.
		stage.build();
	}

	@Override
	public void hide() {
		stage.dispose();
	}

	@Override
	public InputProcessor getInputProcessor() {
		return stage;
	}
}
