package com.quadavo.pumpkinsmash;

import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.quadavo.pumpkinsmash.desktop.DesktopGameServices;
import com.quadavo.pumpkinsmash.game.Assets;
import org.junit.jupiter.api.Test;

/** A game closed on its loading screen, in a JVM of its own like every test class. */
class LoadingExitTest {

	@Test
	void closingWhileLoadingDisposesWithoutError() {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setWindowedMode(800, 480);
		assertDoesNotThrow(() -> new Lwjgl3Application(new CoreGame(new DesktopGameServices()) {
			@Override
			public void create() {
				super.create();
				Gdx.app.exit();
			}
		}, config));
		assertNull(Assets.instance.fonts);
	}
}
