/*
 * GamePreferences is a singleton over the libGDX Preferences file named by Constants.PREFERENCES.
 * It is created on first access to the class, so Gdx.app must exist by then. Sound and music flags
 * are read straight from the file, defaulting to on. Each toggle flips the stored flag and flushes
 * it to storage at once.
 */
package com.quadavo.pumpkinsmash.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class GamePreferences {
    public static final String TAG = GamePreferences.class.getName();
    public static final GamePreferences instance = new GamePreferences();
    private Preferences prefs;

    public boolean showFpsCounter;
    public float volMusic;
    public float volSound;
    public int charSkin;

    private GamePreferences() {
        prefs = Gdx.app.getPreferences(Constants.PREFERENCES);
    }

    /**
     * Volumes are set to fixed values. Only showFpsCounter is read from storage, defaulting to
     * false.
     */
    public void load() {

        this.volSound = 1;
        this.volMusic = 0.3F;
        this.showFpsCounter = prefs.getBoolean("showFpsCounter", false);
    }

    public void save() {
        prefs.flush();
    }


    public boolean isSoundOn() {
        return prefs.getBoolean("sound", true);
    }

    public boolean isMusicOn() {
        return prefs.getBoolean("music", true);
    }

    public void toggleMusic() {
        // Flips the stored value, flushes it, and then notifies AudioManager so playback follows
        // the new setting.
        prefs.putBoolean("music", !isMusicOn());
        save();
        AudioManager.instance.onSettingsUpdated();
    }

    public void toggleSound() {
        prefs.putBoolean("sound", !isSoundOn());
        save();
    }
}
