/*
 * Converts between screen and world coordinates through Global.worldCamera. unproject turns a
 * screen point into a world point, and project does the reverse.
 */
package com.quadavo.pumpkinsmash.util;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.quadavo.pumpkinsmash.game.Global;

public class Touch {
    public static Vector2 unproject(Vector3 vec3) {
        // Camera.unproject overwrites the passed vector in place, so the caller's Vector3 also
        // ends up holding world coordinates.
        Global.worldCamera.unproject(vec3);
        return new Vector2(vec3.x, vec3.y);
    }

    public static Vector2 project(Vector2 vec2) {
        // Copies into a new Vector3 with z = 0, so the caller's Vector2 is left unchanged.
        Vector3 vec3 = new Vector3(vec2.x, vec2.y, 0);
        Global.worldCamera.project(vec3);
        return new Vector2(vec3.x, vec3.y);
    }
}
