/*
 * Shared settings: world viewport size, GUI viewport size, preference file names and asset file
 * paths. The viewport fields and USER_SHARED are not final, so code can change them at runtime.
 */
package com.quadavo.pumpkinsmash.util;

public class Constants {

    /**
     * World camera size in world units, 5 x 5.
     */
    public static float VIEWPORT_WIDTH = 5.0f;
    public static float VIEWPORT_HEIGHT = 5.0f;
    /**
     * GUI viewport in pixels-style units, 800 x 480.
     */
    public static float VIEWPORT_GUI_WIDTH = 800.0f;
    public static float VIEWPORT_GUI_HEIGHT = 480.0f;

    public static final String PREFERENCES = "pref.prefs";
    public static boolean USER_SHARED = false;
    public static final String PROFILE = "jumpingbeans.prefs";

    public static final String SKIN_UI = "images/assets-ui.json";

    public static final String TEXTURE_ATLAS_UI = "images/assets-ui.pack";

    public static final String TEXTURE_ATLAS_OBJECTS = "images/assets.pack";
}
