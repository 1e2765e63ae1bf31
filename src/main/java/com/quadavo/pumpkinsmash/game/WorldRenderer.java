/*
 * Draws each frame with one SpriteBatch in up to three passes: a full-window background through
 * the GUI camera, then, only while playing or paused, the level through the world camera and the
 * UI plus optional FPS counter through the GUI camera. Both cameras are created here and kept in
 * static Global fields, so they are shared rather than owned by this object. resize keeps each
 * camera's height and derives its width from the window's aspect ratio. The batch belongs to this
 * renderer and is released in dispose.
 */
package com.quadavo.pumpkinsmash.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Disposable;
import com.quadavo.pumpkinsmash.game.theme.ThemeManager;
import com.quadavo.pumpkinsmash.util.Constants;
import com.quadavo.pumpkinsmash.util.GamePreferences;

public class WorldRenderer implements Disposable {
	private WorldController worldController;
	private SpriteBatch batch;

	public WorldRenderer(WorldController worldController) {
		this.worldController = worldController;
		init();
	}

	private void init() {
		batch = new SpriteBatch();
		initCamera();
	}

	private void initCamera() {
		Global.worldCamera = new OrthographicCamera(Constants.VIEWPORT_WIDTH,
				Constants.VIEWPORT_HEIGHT);
		Global.worldCamera.position.set(0, 0, 0);
		Global.worldCamera.update();

		Global.GUIcamera = new OrthographicCamera(Constants.VIEWPORT_GUI_WIDTH,
				Constants.VIEWPORT_GUI_HEIGHT);
		Global.GUIcamera.position.set(0, 0, 0);
		// setToOrtho(true) makes y grow downward for GUI drawing, and it also resets the viewport
		// to the current window size and moves the position to its centre, replacing the values
		// set just above.
		Global.GUIcamera.setToOrtho(true);
		Global.GUIcamera.update();

	}

	public void render(GameState gameState) {
		renderBackGround(batch);
		// In any other state, such as SUCCESS or FAILURE, only the background is drawn.
		if (gameState == GameState.PLAYING || gameState == GameState.PAUSED) {
			renderWorld(batch);
			renderGui(batch);
		}
	}

	private void renderBackGround(SpriteBatch batch) {
		Texture background = Assets.instance.assetBackgroundTexture.mainbackground;
		GameState gameState = worldController.getGameState();
		// The state comes from the controller, not from render's argument: SUCCESS and FAILURE get
		// their own screens, and every other state uses the current theme's game background.
		switch (gameState) {
			case SUCCESS :
				background = Assets.instance.assetBackgroundTexture.successbackground;
				break;
			case FAILURE :
				background = Assets.instance.assetBackgroundTexture.failurebackground;
				break;
			default:
				background = ThemeManager.instance.theme.gameBackground;
				break;
		}
		batch.setProjectionMatrix(Global.GUIcamera.combined);
		batch.begin();
		// The background is stretched to the window's pixel size, starting at the GUI origin.
		batch.draw(background, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		batch.end();
	}

	private void renderWorld(SpriteBatch batch) {
		// The controller's camera helper sets up the world camera before its matrix is read, so
		// the level is drawn from the helper's current state.
		worldController.cameraHelper.applyTo(Global.worldCamera);
		batch.setProjectionMatrix(Global.worldCamera.combined);
		batch.begin();
		worldController.levelManager.render(batch);
		batch.end();
	}

	protected void renderGui(SpriteBatch batch) {
		batch.setProjectionMatrix(Global.GUIcamera.combined);
		batch.begin();
		worldController.levelManager.renderUI(batch);
		// The counter is drawn inside the same begin/end pass, so it uses the GUI projection.
		if (GamePreferences.instance.showFpsCounter)
			renderGuiFpsCounter(batch);
		batch.end();
	}

	public void renderGuiFpsCounter(SpriteBatch batch) {
		// The position is an offset from the GUI viewport's width and height, so the counter stays
		// in the same corner after resize changes the viewport.
		float x = Global.GUIcamera.viewportWidth - 110;
		float y = Global.GUIcamera.viewportHeight - 35;
		int fps = Gdx.graphics.getFramesPerSecond();
		BitmapFont fpsFont = Assets.instance.fonts.defaultSmall;
		if (fps >= 45) {
			// 45 or more FPS show up in green
			fpsFont.setColor(0, 1, 0, 1);
		} else if (fps >= 30) {
			// 30 or more FPS show up in yellow
			fpsFont.setColor(1, 1, 0, 1);
		} else {
			// less than 30 FPS show up in red
			fpsFont.setColor(1, 0, 0, 1);
		}
		fpsFont.draw(batch, "FPS: " + fps, x, y);
		// The colour goes back to white so that other text drawn later with this shared font does
		// not inherit the FPS colour.
		fpsFont.setColor(1, 1, 1, 1); // white
	}

	public void resize(int width, int height) {
		// The world camera's height is left as it is, and its width becomes that height scaled by
		// the window's width-to-height ratio.
		Global.worldCamera.viewportWidth = (Constants.VIEWPORT_HEIGHT / height)
				* width;
		Global.worldCamera.update();

		Global.GUIcamera.viewportHeight = Constants.VIEWPORT_GUI_HEIGHT;
		Global.GUIcamera.viewportWidth = (Constants.VIEWPORT_GUI_HEIGHT / height)
				* width;
		// Centring the camera on half its viewport puts (0,0) at a corner of the visible area,
		// which is where the background is drawn from.
		Global.GUIcamera.position.set(Global.GUIcamera.viewportWidth / 2, Global.GUIcamera.viewportHeight / 2, 0);
		Global.GUIcamera.update();
	}

	@Override
	public void dispose() {
        batch.dispose();
	}
}
