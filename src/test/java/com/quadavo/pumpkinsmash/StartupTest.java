/*
 * Checks, in a game started through GameHarness, that loading ends on the main menu with every
 * asset done, the first track looping, the desktop services signed in once and the banner shown
 * once.
 */
package com.quadavo.pumpkinsmash;

import static com.quadavo.pumpkinsmash.GameHarness.*;
import static org.junit.jupiter.api.Assertions.*;

import com.quadavo.pumpkinsmash.game.Assets;
import com.quadavo.pumpkinsmash.screens.stage.MainStage;
import org.junit.jupiter.api.Test;

class StartupTest {

	@Test
	void startsToTheMainMenuWithMusicAndSignIn() throws Exception {
		start();
		assertInstanceOf(MainStage.class, input());
		assertTrue(get(() -> Assets.instance.assetManager.isFinished()));
		assertNotNull(Assets.instance.ui.skin);
		assertTrue(get(() -> Assets.instance.music.song01.isPlaying() && Assets.instance.music.song01.isLooping()));
		assertTrue(services.getSignedInGPGS());
		assertEquals(1, count("Services: loginGPGS"));
		assertEquals(1, count("Services: banner shown"));
		assertPixel(0x402060, 400, 240);
	}
}
