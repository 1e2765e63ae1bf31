/*
 * Holds a camera position and zoom of its own and copies them onto an OrthographicCamera in
 * applyTo; while a target is set, update moves the position to the target's origin point.
 */
package com.quadavo.pumpkinsmash.util;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.pumpkinsmash.game.objects.GameObject;

/**
 * Position and zoom for the world camera, following a target when one is set.
 */
public class CameraHelper {
    private static final float MIN_ZOOM = 0.25f;

    private final Vector2 position = new Vector2();
    private float zoom = 1;
    private GameObject target;

    public void update(float deltaTime) {
        if (!hasTarget())
            return;
        // Position plus origin: an object at (-0.5, -1.9) with origin (0.5, 0.5) puts the camera
        // at (0, -1.4).
        position.set(target.position).add(target.getOrigin());
    }

    public void setPosition(float x, float y) {
        position.set(x, y);
    }

    public Vector2 getPosition() {
        return position;
    }

    public void addZoom(float amount) {
        setZoom(zoom + amount);
    }

    public void setZoom(float zoom) {
        // Clamped below at 0.25, so adding -1 to a zoom of 1 gives 0.25, not 0.
        this.zoom = Math.max(zoom, MIN_ZOOM);
    }

    public void setTarget(GameObject target) {
        this.target = target;
    }

    public boolean hasTarget() {
        return target != null;
    }

    public boolean hasTarget(GameObject target) {
        return hasTarget() && this.target.equals(target);
    }

    public void applyTo(OrthographicCamera camera) {
        camera.position.x = position.x;
        camera.position.y = position.y;
        camera.zoom = zoom;
        camera.update();
    }
}
