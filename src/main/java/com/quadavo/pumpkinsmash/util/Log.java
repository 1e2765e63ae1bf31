/*
 * Thin wrappers over Gdx.app.debug. Numbers are turned into text by string concatenation, and
 * overloads without a tag pass an empty tag. libGDX prints these only when the application's log
 * level includes debug.
 */
package com.quadavo.pumpkinsmash.util;

import com.badlogic.gdx.Gdx;

public class Log {

    public static void debug(String value) {
        Gdx.app.debug("", value);
    }

    public static void debug(String tag, int value) {
        Gdx.app.debug(tag, value + "");
    }

    public static void debug(int value) {
        Gdx.app.debug("", value + "");
    }

    public static void debug(String tag, String value) {
        Gdx.app.debug(tag, value);
    }

    public static void debug(String tag, float value) {
        Gdx.app.debug(tag, value + "");
    }

    public static void debug(float value) {
        Gdx.app.debug("", value + "");
    }
}
