/*
 * Drives the main menu through GameHarness, clicking buttons found by skin style and reading back
 * the settings file, the music's playing state, drawn pixels and the services log. Each toggle
 * test flips a setting, reopens the menu, finds the button under its new style and flips it back,
 * so the stored settings end as they began.
 */
package com.quadavo.pumpkinsmash.screens;

import static com.quadavo.pumpkinsmash.GameHarness.*;
import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.quadavo.pumpkinsmash.game.Assets;
import com.quadavo.pumpkinsmash.util.AudioManager;
import com.quadavo.pumpkinsmash.util.Constants;
import com.quadavo.pumpkinsmash.util.GamePreferences;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;
import org.junit.jupiter.api.Test;

class MainMenuTest {

	/** The value written to the settings file, which the next start reads. */
	private static String stored(String key) throws Exception {
		Properties properties = new Properties();
		// Reads the XML file in the harness's preferences folder, so a value counts only once it
		// has been flushed to disk.
		try (InputStream in = Files.newInputStream(prefsDir.resolve(Constants.PREFERENCES))) {
			properties.loadFromXML(in);
		}
		return properties.getProperty(key);
	}

	private static Button.ButtonStyle style(String name) {
		return Assets.instance.ui.skin.get(name, Button.ButtonStyle.class);
	}

	@Test
	void musicButtonPausesAndResumesTheTrackAndKeepsTheSetting() throws Exception {
		menu();
		Music song = Assets.instance.music.song01;
		Button music = button("menumusicon");
		click(music);
		assertEquals("false", stored("music"));
		assertFalse(get(song::isPlaying));
		// The style changes on the same Button instance the click went to.
		assertSame(style("menumusicoff"), music.getStyle());
		menu();
		music = button("menumusicoff");
		click(music);
		assertEquals("true", stored("music"));
		assertTrue(get(song::isPlaying));
		assertSame(style("menumusicon"), music.getStyle());
	}

	@Test
	void soundButtonTogglesTheStoredSettingAndTheStyle() throws Exception {
		menu();
		Button sound = button("menusoundon");
		click(sound);
		assertEquals("false", stored("sound"));
		assertSame(style("menusoundoff"), sound.getStyle());
		menu();
		sound = button("menusoundoff");
		click(sound);
		assertEquals("true", stored("sound"));
		assertSame(style("menusoundon"), sound.getStyle());
	}

	@Test
	void audioManagerPlaysOnlyWhatTheSettingsAllow() throws Exception {
		menu();
		List<Float> volumes = new CopyOnWriteArrayList<Float>();
		// A proxy Sound records the volume of each play call and returns 0 as the sound id.
		Sound sound = (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class<?>[] { Sound.class },
				(proxy, method, args) -> {
					if (method.getName().equals("play"))
						volumes.add((Float) args[0]);
					return 0L;
				});
		run(() -> {
			AudioManager.instance.play(sound);
			GamePreferences.instance.toggleSound();
			AudioManager.instance.play(sound);
			GamePreferences.instance.toggleSound();
		});
		// Only the first play, made while sound was on, reached the Sound, at a volume of 1.
		assertEquals(List.of(1f), volumes);

		Music song = Assets.instance.music.song01;
		Music other = get(() -> Gdx.audio.newMusic(Gdx.files.internal("music/main_track.mp3")));
		run(() -> {
			// With music off, play stops the current track and sets up the new one without
			// starting it.
			GamePreferences.instance.toggleMusic();
			AudioManager.instance.play(other);
		});
		assertFalse(get(song::isPlaying));
		assertFalse(get(other::isPlaying));
		assertTrue(other.isLooping());
		// GamePreferences.volMusic is 0.3 in this run.
		assertEquals(0.3f, other.getVolume(), 0.001f);
		run(() -> GamePreferences.instance.toggleMusic());
		// Turning music back on starts the track AudioManager last received.
		assertTrue(get(other::isPlaying));
		run(() -> AudioManager.instance.play(song));
		assertFalse(get(other::isPlaying));
		assertTrue(get(song::isPlaying));
	}

	@Test
	void helpShowsTheInstructionUntilATapOrEscape() throws Exception {
		menu();
		click(button("help"));
		assertPixel(0xc0c040, 400, 240);
		run(() -> tap(400, 240));
		assertPixel(0x402060, 400, 240);
		click(button("help"));
		// ESC goes to the stage's keyDown, which removes the help image before the stage handles
		// the key.
		run(() -> Gdx.input.getInputProcessor().keyDown(Keys.ESCAPE));
		assertPixel(0x402060, 400, 240);
		click(button("rate"));
		assertEquals(1, count("Services: rateGame"));
	}

	@Test
	void serviceButtonsReachTheServices() throws Exception {
		menu();
		for (String name : new String[] { "rate", "more", "crown", "badge", "sharebutton" })
			click(button(name));
		// menu clears the log first, so only the banner shown by MainScreen.show comes before the
		// five button calls, in click order.
		assertEquals(List.of("Services: banner shown", "Services: rateGame", "Services: moreGames",
				"Services: leaderboards: {}", "Services: achievements unlocked: []", "Services: showShareDialog"),
				log.stream().filter(line -> line.startsWith("Services")).collect(Collectors.toList()));
	}
}
