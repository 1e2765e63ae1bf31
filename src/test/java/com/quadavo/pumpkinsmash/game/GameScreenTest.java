/*
 * Plays real rounds through GameHarness: each test opens the menu, stores a best score and presses
 * Play, then drives the WorldController directly on the GL thread with taps, key events and fixed
 * updates. Results are read from the mode's state, the stored profile, the services log and drawn
 * pixels.
 */
package com.quadavo.pumpkinsmash.game;

import static com.quadavo.pumpkinsmash.GameHarness.*;
import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.ScreenUtils;
import com.quadavo.pumpkinsmash.game.mode.HalloweenSmash;
import com.quadavo.pumpkinsmash.game.objects.Direction;
import com.quadavo.pumpkinsmash.game.objects.Pumpkin;
import com.quadavo.pumpkinsmash.game.objects.Stump;
import com.quadavo.pumpkinsmash.screens.stage.MainStage;
import com.quadavo.pumpkinsmash.util.Constants;
import com.quadavo.pumpkinsmash.util.GamePreferences;
import com.quadavo.pumpkinsmash.util.Profile;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import org.junit.jupiter.api.Test;

class GameScreenTest {

	/**
	 * A fixed frame time, so no test depends on the real frame rate.
	 */
	private static final float STEP = 1 / 60f;
	/** Window x of a tap in the left, middle and right lane. */
	private static final int[] LANE_X = { 100, 400, 700 };

	/** Stores the best score, then opens a game with the menu's Play button. */
	private static WorldController play(int best) throws Exception {
		menu();
		run(() -> Profile.instance.updateScore("halloweensmash", best));
		click(button("play"));
		return (WorldController) input();
	}

	private static HalloweenSmash mode(WorldController controller) {
		return (HalloweenSmash) controller.levelManager.getGameMode();
	}

	/** Steps the world, at most 10 s of game time, until done. */
	private static void runUntil(WorldController controller, BooleanSupplier done) {
		// Stops at done or after 600 steps, so a rule that never fires leaves the test to fail on
		// its own assertion instead of hanging.
		for (int i = 0; i < 600 && !done.getAsBoolean(); i++)
			controller.update(STEP);
	}

	/** Starts play, waits for the first attack and rolls the pumpkin under a stump coming down. */
	private static Pumpkin rollUnderFallingStump(WorldController controller) {
		HalloweenSmash mode = mode(controller);
		controller.touchDown(LANE_X[1], 240, 0, 0);
		runUntil(controller, () -> mode.getScore() > 0);
		assertEquals(1, mode.getScore());
		// The stump with canMove set is the one in motion; its index picks the lane tap that rolls
		// the pumpkin beneath it.
		Stump falling = mode.getActiveChainStumps().select(stump -> stump.canMove).iterator().next();
		controller.touchDown(LANE_X[falling.index], 240, 0, 0);
		Pumpkin pumpkin = (Pumpkin) mode.getPlayer();
		runUntil(controller, pumpkin::isDestroyed);
		assertTrue(pumpkin.isDestroyed());
		return pumpkin;
	}

	@Test
	void tapsPickLanesAttacksScoreAndASmashEndsInSuccess() throws Exception {
		WorldController controller = play(0);
		assertTrue(log.contains("Services: banner hidden"));
		assertTrue(log.contains("Services: loadInterstital: loaded"));
		// Runs on the GL thread, so no rendered frame advances the world between these taps and
		// updates.
		float[] centres = get(() -> {
			Pumpkin pumpkin = (Pumpkin) mode(controller).getPlayer();
			float[] centre = new float[3];
			// Right, left, then middle, each held long enough for the roll to finish before the
			// centre is read; the final tap in the current lane leaves the pumpkin at rest.
			int[] lanes = { 2, 0, 1 };
			float[] times = { 0.3f, 0.5f, 0.25f };
			for (int i = 0; i < 3; i++) {
				controller.touchDown(LANE_X[lanes[i]], 240, 0, 0);
				for (float t = 0; t < times[i]; t += STEP)
					controller.update(STEP);
				centre[lanes[i]] = pumpkin.position.x + pumpkin.dimension.x / 2;
			}
			controller.touchDown(LANE_X[1], 240, 0, 0);
			controller.update(STEP);
			assertFalse(pumpkin.isMoving());
			return centre;
		});
		assertArrayEquals(new float[] { -1.1f, 0, 1.1f }, centres, 0.001f);

		run(() -> {
			rollUnderFallingStump(controller);
			// Raised to 15 after the smash, so the result beats the stored best of 0 and falls in
			// the bronze tier.
			mode(controller).setScore(15);
			runUntil(controller, () -> controller.getGameState() != GameState.PLAYING);
		});
		assertEquals(GameState.SUCCESS, get(controller::getGameState));
		assertEquals(15, Profile.instance.getScore("halloweensmash"));
		// Gives the service calls time to reach the log before counting.
		Thread.sleep(300);
		assertEquals(1, count("Services: submitScoreGPGS: 15 to YOUR_MAIN_LEADERBOARD_ID"));
		assertEquals(1, count("Services: unlockAchievementGPGS: YOUR_BRONZE_ACHIEVEMENT_ID"));
		assertEquals(1, count("Services: showInterstital: shown"));
		assertPixel(0x108030, 400, 240);

		// After the end a tap anywhere returns to the menu, and the next game shows the best saved
		// by this round.
		run(() -> tap(400, 240));
		assertInstanceOf(MainStage.class, input());
		click(button("play"));
		assertEquals(15, get(() -> mode((WorldController) Gdx.input.getInputProcessor()).getBestScore()));
	}

	@Test
	void aTieWithTheBestIsFailureAndSavesNothing() throws Exception {
		// A best of 1 equals the single attack scored before the smash, so the round ends as a
		// tie.
		WorldController controller = play(1);
		run(() -> {
			rollUnderFallingStump(controller);
			runUntil(controller, () -> controller.getGameState() != GameState.PLAYING);
		});
		assertEquals(GameState.FAILURE, get(controller::getGameState));
		assertEquals(1, Profile.instance.getScore("halloweensmash"));
		assertEquals(1, count("Services: submitScoreGPGS: 1 to YOUR_MAIN_LEADERBOARD_ID"));
		// A score of 1 is below the lowest tier, so no achievement is unlocked.
		assertTrue(log.stream().noneMatch(line -> line.contains("unlockAchievementGPGS")));
		assertPixel(0x801010, 400, 240);
	}

	@Test
	void escPausesTheFrozenWorldAndResumes() throws Exception {
		WorldController controller = play(0);
		run(() -> {
			controller.touchDown(LANE_X[1], 240, 0, 0);
			controller.keyUp(Keys.ESCAPE);
		});
		assertEquals(GameState.PAUSED, get(controller::getGameState));
		// Frames keep being drawn for 1.5 s, yet the score stays 0 because render skips the update
		// while paused.
		Thread.sleep(1500);
		assertEquals(0, get(() -> mode(controller).getScore()));
		assertPixel(0xff8000, 400, 86);
		run(() -> controller.keyUp(Keys.ESCAPE));
		assertEquals(GameState.PLAYING, get(controller::getGameState));
		await(() -> mode(controller).getScore() > 0);
	}

	/** One update of 0.1 s with these keys held. */
	private static void hold(WorldController controller, int... keys) {
		Input real = Gdx.input;
		// A proxy answers isKeyPressed from keys and forwards every other call; finally restores
		// the real input even if update throws.
		Gdx.input = (Input) Proxy.newProxyInstance(Input.class.getClassLoader(), new Class<?>[] { Input.class },
				(proxy, method, args) -> method.getName().equals("isKeyPressed")
						? Arrays.stream(keys).anyMatch(key -> key == (int) args[0])
						: method.invoke(real, args));
		try {
			controller.update(0.1f);
		} finally {
			Gdx.input = real;
		}
	}

	@Test
	void debugKeysPanAndZoomTheCameraOnceItFollowsNothing() throws Exception {
		WorldController controller = play(0);
		run(() -> {
			OrthographicCamera camera = new OrthographicCamera();
			// While the camera still follows its target, 0.1 s of RIGHT leaves x at 0; after ENTER
			// the same hold moves it to 0.5, and SHIFT with UP reaches y 2.5.
			hold(controller, Keys.RIGHT);
			assertEquals(0, controller.cameraHelper.getPosition().x, 0.001f);
			controller.keyUp(Keys.ENTER);
			hold(controller, Keys.RIGHT);
			hold(controller, Keys.SHIFT_LEFT, Keys.UP);
			assertEquals(0.5f, controller.cameraHelper.getPosition().x, 0.001f);
			assertEquals(2.5f, controller.cameraHelper.getPosition().y, 0.001f);
			hold(controller, Keys.COMMA);
			controller.cameraHelper.applyTo(camera);
			// COMMA held for 0.1 s adds 0.1 to a zoom of 1.
			assertEquals(1.1f, camera.zoom, 0.001f);
			hold(controller, Keys.SLASH, Keys.BACKSPACE);
			controller.cameraHelper.applyTo(camera);
			// With BACKSPACE held, position returns to the origin and zoom to 1, even though SLASH
			// is held too.
			assertEquals(1, camera.zoom, 0.001f);
			assertEquals(0, controller.cameraHelper.getPosition().len(), 0.001f);
			hold(controller, Keys.PERIOD);
			controller.keyUp(Keys.R);
			assertFalse(controller.cameraHelper.hasTarget());
			controller.cameraHelper.applyTo(camera);
			assertEquals(1, camera.zoom, 0.001f);
		});
	}

	/** Draws a frame with the stored FPS setting and reads the lower right corner. */
	private static byte[] cornerWithFpsCounter(boolean shown) throws Exception {
		return get(() -> {
			Preferences prefs = Gdx.app.getPreferences(Constants.PREFERENCES);
			prefs.putBoolean("showFpsCounter", shown);
			prefs.flush();
			GamePreferences.instance.load();
			game.render();
			return ScreenUtils.getFrameBufferPixels(680, 0, 120, 40, false);
		});
	}

	@Test
	void fpsCounterIsDrawnOnlyWhenTheStoredSettingIsOn() throws Exception {
		play(0);
		byte[] off = cornerWithFpsCounter(false);
		byte[] on = cornerWithFpsCounter(true);
		assertFalse(Arrays.equals(off, on));
		// Turning it off twice gives the same pixels, so the difference comes from the counter and
		// not from frame to frame changes.
		assertArrayEquals(off, cornerWithFpsCounter(false));
	}

	@Test
	void onlyAStumpOnItsWayDownSmashes() throws Exception {
		start();
		run(() -> {
			Pumpkin pumpkin = new Pumpkin();
			Stump stump = new Stump();
			// The same fresh stump and pumpkin with each direction: only DOWN counts as a hit and
			// destroys the pumpkin.
			stump.direction = Direction.UP;
			assertFalse(stump.checkCollisionWithPumpkin(pumpkin));
			assertFalse(pumpkin.isDestroyed());
			stump.direction = Direction.DOWN;
			assertTrue(stump.checkCollisionWithPumpkin(pumpkin));
			assertTrue(pumpkin.isDestroyed());
		});
	}
}
