/*
 * Profile is a singleton over the preferences file named by Constants.PROFILE and stores float
 * scores per key. Keys are lowercased on both write and read, so "Level1" and "level1" share one
 * entry. Each update is flushed at once, and a missing key reads as 0.
 */
package com.quadavo.pumpkinsmash.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class Profile {
    public static final String TAG = Profile.class.getName();
    public static final Profile instance = new Profile();

    private Preferences prefs;

    private Profile() {
        prefs = Gdx.app.getPreferences(Constants.PROFILE);
    }

    public void load() {
    }

    public void save() {
        prefs.flush();
    }

    public void updateScore(String key, float score) {
        prefs.putFloat(key.toLowerCase(), score);
        save();
    }

    public float getScore(String key) {
        return prefs.getFloat(key.toLowerCase(), 0);
    }

}
