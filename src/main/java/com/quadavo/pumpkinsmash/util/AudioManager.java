package com.quadavo.pumpkinsmash.util;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

/**
 * Plays sounds and the one music track, following the sound and music settings in
 * GamePreferences.
 */
public class AudioManager {
    public static final AudioManager instance = new AudioManager();

    private Music playingMusic;

    private AudioManager() {
    }

    public void play(Sound sound) {
        if (GamePreferences.instance.isSoundOn())
            sound.play(GamePreferences.instance.volSound);
    }

    /**
     * Stops the track that played before. The new one loops and only starts while music is on.
     */
    public void play(Music music) {
        if (playingMusic != null)
            playingMusic.stop();
        playingMusic = music;
        music.setLooping(true);
        music.setVolume(GamePreferences.instance.volMusic);
        if (GamePreferences.instance.isMusicOn())
            music.play();
    }

    public void onSettingsUpdated() {
        if (GamePreferences.instance.isMusicOn())
            playingMusic.play();
        else
            playingMusic.pause();
    }
}
