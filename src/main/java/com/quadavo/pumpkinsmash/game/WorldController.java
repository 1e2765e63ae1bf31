/*
 * Turns frame updates and input into calls on a LevelManager and a CameraHelper. The constructor
 * creates only the camera helper; start builds the LevelManager and points the camera at its
 * target, and it must come before update, any touch or dispose. update skips any frame whose delta
 * is 0.2 or more, and otherwise runs input, debug keys, the level and the camera in turn.
 * Subclasses supply onPause and getGameState; touches are unprojected into points and passed to
 * the level manager.
 */
package com.quadavo.pumpkinsmash.game;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Disposable;
import com.quadavo.pumpkinsmash.game.level.LevelManager;
import com.quadavo.pumpkinsmash.util.CameraHelper;
import com.quadavo.pumpkinsmash.util.Log;
import com.quadavo.pumpkinsmash.util.Touch;

public class WorldController extends InputAdapter implements Disposable
{
	/**
	 * Created in the constructor and replaced whenever the R key is released.
	 */
	public CameraHelper cameraHelper;

	/**
	 * Null until start runs; update, the touch handlers and dispose all use it.
	 */
	public LevelManager levelManager;

	public WorldController() {
		init();
	}

	/**
	 * Called on release of Escape or Back; the base version does nothing.
	 */
	protected void onPause() {
	}

	/**
	 * The base version returns NONE, so touchDragged ignores drags unless a subclass reports
	 * PLAYING.
	 */
	protected GameState getGameState() {
		return GameState.NONE;
	}

	/**
	 * Also run on R, which replaces the helper and drops whatever state the old one held.
	 */
	private void init() {
		cameraHelper = new CameraHelper();
	}

	/**
	 * Each call builds a fresh LevelManager and makes its target the camera's target.
	 */
	public void start() {
		levelManager = new LevelManager();
		levelManager.start();

		cameraHelper.setTarget(levelManager.getTarget());
	}

	public void update(float deltaTime) {
		// A long frame is logged and skipped entirely: at 0.25 nothing updates that frame, while
		// 0.19 runs normally.
		if(deltaTime >= 0.2){
			Log.debug("WARNING >> DELTA TIME NOT VALID; TIME =",deltaTime+"");
		}
		else{
			handleInputGame(deltaTime);
			handleDebugInput(deltaTime);
			levelManager.update(deltaTime);
			cameraHelper.update(deltaTime);
		}
	}

	public void updateUi(float deltaTime) {
	}

	private void handleDebugInput(float deltaTime) {
		// Key controls apply on desktop only.
		if (Gdx.app.getType() != ApplicationType.Desktop)
			return;

		// Camera Controls (move)
		if (!cameraHelper.hasTarget(levelManager.getTarget())) {
			// At deltaTime 0.016 the camera moves 0.08 per frame, or 0.4 with left shift held.
			float camMoveSpeed = 5 * deltaTime;
			float camMoveSpeedAccelerationFactor = 5;
			if (Gdx.input.isKeyPressed(Keys.SHIFT_LEFT))
				camMoveSpeed *= camMoveSpeedAccelerationFactor;
			if (Gdx.input.isKeyPressed(Keys.LEFT))
				moveCamera(-camMoveSpeed, 0);
			if (Gdx.input.isKeyPressed(Keys.RIGHT))
				moveCamera(camMoveSpeed, 0);
			if (Gdx.input.isKeyPressed(Keys.UP))
				moveCamera(0, camMoveSpeed);
			if (Gdx.input.isKeyPressed(Keys.DOWN))
				moveCamera(0, -camMoveSpeed);
			// Backspace puts the camera back at the origin.
			if (Gdx.input.isKeyPressed(Keys.BACKSPACE))
				cameraHelper.setPosition(0, 0);
		}

		// Camera Controls (zoom)
		float camZoomSpeed = 1 * deltaTime;
		// Zoom changes by 1 per second, five times faster with left shift; comma adds, period
		// subtracts and slash resets to 1.
		float camZoomSpeedAccelerationFactor = 5;
		if (Gdx.input.isKeyPressed(Keys.SHIFT_LEFT))
			camZoomSpeed *= camZoomSpeedAccelerationFactor;
		if (Gdx.input.isKeyPressed(Keys.COMMA))
			cameraHelper.addZoom(camZoomSpeed);
		if (Gdx.input.isKeyPressed(Keys.PERIOD))
			cameraHelper.addZoom(-camZoomSpeed);
		if (Gdx.input.isKeyPressed(Keys.SLASH))
			cameraHelper.setZoom(1);
	}

	private void handleInputGame(float deltaTime) {
		cameraHelper.hasTarget(levelManager.getTarget());
		if (!Gdx.input.isTouched()) {
			Gdx.input.isKeyPressed(Keys.SPACE);
		}
	}

	/**
	 * Offsets are relative: the current position is added before setting the new one.
	 */
	private void moveCamera(float x, float y) {
		x += cameraHelper.getPosition().x;
		y += cameraHelper.getPosition().y;
		cameraHelper.setPosition(x, y);
	}

	@Override
	public boolean keyUp(int keycode) {
		// Reset camera helper
		if (keycode == Keys.R) {
			init();
		}

		// Toggle camera follow
		else if (keycode == Keys.ENTER) {
			// If the camera has a target it is cleared; otherwise the level target is attached.
			cameraHelper.setTarget(cameraHelper.hasTarget() ? null : levelManager.getTarget());
			Gdx.app.debug("", "Camera follow enabled: " + cameraHelper.hasTarget());
		}

		// Pause
		else if (keycode == Keys.ESCAPE || keycode == Keys.BACK) {
			onPause();
		}
		// Every key-up is reported as unhandled.
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		if (getGameState() != GameState.PLAYING)
			return false;

		// InputAdapter returns false, so the drag is reported unhandled even though the level
		// receives it.
		boolean res = super.touchDragged(screenX, screenY, pointer);
		// A drag is passed on as touchDown, so each dragged point counts like a tap.
		Vector2 point = Touch.unproject(new Vector3(screenX, screenY, 0));
		levelManager.touchDown(point);
		return res;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		// There is no game-state check here, so every touch reaches the level manager.
		boolean res = super.touchDown(x, y, pointer, button);
		Vector2 point = Touch.unproject(new Vector3(x, y, 0));
		levelManager.touchDown(point);
		return res;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		return super.touchUp(x, y, pointer, button);
	}

	@Override
	public void dispose() {
		// Needs start to have run, since levelManager is null before it.
		levelManager.dispose();
	}
}
