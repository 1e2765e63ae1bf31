package com.quadavo.pumpkinsmash;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.fail;

import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationLogger;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.utils.ScreenUtils;
import com.quadavo.pumpkinsmash.desktop.DesktopGameServices;
import com.quadavo.pumpkinsmash.game.Assets;
import com.quadavo.pumpkinsmash.screens.MainScreen;
import com.quadavo.pumpkinsmash.screens.stage.MainStage;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Runs the real CoreGame with the desktop services in an 800x480 window (under Xvfb where there
 * is no display), one game per test JVM, with its preferences in a fresh folder under target/.
 * Tests act on the game's GL thread through get and run, and read what the services logged from
 * log.
 */
public final class GameHarness {

	public static final List<String> log = new CopyOnWriteArrayList<String>();
	public static Path prefsDir;
	public static DesktopGameServices services;
	public static CoreGame game;

	public static synchronized CoreGame start() throws Exception {
		if (game != null)
			return game;
		prefsDir = Files.createTempDirectory(Path.of("target"), "prefs");
		services = new DesktopGameServices();
		game = new CoreGame(services) {
			@Override
			public void create() {
				Gdx.app.setApplicationLogger(new Lwjgl3ApplicationLogger() {
					@Override
					public void log(String tag, String message) {
						log.add(tag + ": " + message);
						super.log(tag, message);
					}
				});
				super.create();
			}
		};
		final Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setWindowedMode(800, 480);
		config.setPreferencesConfig(prefsDir.toString(), FileType.Absolute);
		Thread thread = new Thread(() -> new Lwjgl3Application(game, config));
		thread.setDaemon(true);
		thread.start();
		long end = System.currentTimeMillis() + 20000;
		while (Gdx.app == null && System.currentTimeMillis() < end)
			Thread.sleep(20);
		await(() -> Gdx.input.getInputProcessor() instanceof MainStage);
		return game;
	}

	/**
	 * Starts the game if needed and opens a new main menu, as a return from a game does. The log
	 * then holds only what follows.
	 */
	public static MainStage menu() throws Exception {
		start();
		log.clear();
		run(() -> game.setScreen(new MainScreen(game), null));
		return (MainStage) input();
	}

	public static <T> T get(Callable<T> task) throws Exception {
		CompletableFuture<T> result = new CompletableFuture<T>();
		Gdx.app.postRunnable(() -> {
			try {
				result.complete(task.call());
			} catch (Throwable e) {
				result.completeExceptionally(e);
			}
		});
		try {
			return result.get(20, TimeUnit.SECONDS);
		} catch (ExecutionException e) {
			if (e.getCause() instanceof Error)
				throw (Error) e.getCause();
			throw (Exception) e.getCause();
		}
	}

	public static void run(Runnable task) throws Exception {
		get(() -> {
			task.run();
			return null;
		});
	}

	public static void await(BooleanSupplier condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!get(condition::getAsBoolean)) {
			if (System.currentTimeMillis() > end)
				fail("condition not met within 10 s");
			Thread.sleep(20);
		}
	}

	public static InputProcessor input() throws Exception {
		return get(() -> Gdx.input.getInputProcessor());
	}

	/** The menu button that has the skin's style of this name now. */
	public static Button button(String style) throws Exception {
		Button button = get(() -> find(((MainStage) Gdx.input.getInputProcessor()).getRoot(),
				Assets.instance.ui.skin.get(style, Button.ButtonStyle.class)));
		assertNotNull(button, style);
		return button;
	}

	private static Button find(Group group, Button.ButtonStyle style) {
		for (Actor actor : group.getChildren()) {
			if (actor instanceof Button && ((Button) actor).getStyle() == style)
				return (Button) actor;
			if (actor instanceof Group) {
				Button found = find((Group) actor, style);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	/** Presses and releases the pointer over the actor's centre, as a click does. */
	public static void click(Actor actor) throws Exception {
		run(() -> {
			Vector2 point = actor.localToScreenCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
			tap((int) point.x, (int) point.y);
		});
	}

	/** A tap at window coordinates (y down), given to the current input processor. */
	public static void tap(int x, int y) {
		InputProcessor input = Gdx.input.getInputProcessor();
		input.touchDown(x, y, 0, 0);
		input.touchUp(x, y, 0, 0);
	}

	/**
	 * Draws one frame and checks the pixel at x, y (from the bottom) against a colour 0xRRGGBB,
	 * each channel within 8, which covers the JPEG backgrounds.
	 */
	public static void assertPixel(int expected, int x, int y) throws Exception {
		int rgb = get(() -> {
			game.render();
			byte[] rgba = ScreenUtils.getFrameBufferPixels(x, y, 1, 1, false);
			return (rgba[0] & 0xff) << 16 | (rgba[1] & 0xff) << 8 | (rgba[2] & 0xff);
		});
		for (int shift = 0; shift <= 16; shift += 8)
			if (Math.abs((rgb >> shift & 0xff) - (expected >> shift & 0xff)) > 8)
				fail(String.format("pixel %d,%d is %06x, not %06x", x, y, rgb, expected));
	}

	public static long count(String line) {
		return log.stream().filter(line::equals).count();
	}
}
