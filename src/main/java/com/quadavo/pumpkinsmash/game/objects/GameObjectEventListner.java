/*
 * Callbacks that objects fire on touch, destruction, catch, movement and smash; a handler must
 * implement all five.
 */
package com.quadavo.pumpkinsmash.game.objects;

import com.badlogic.gdx.math.Vector2;

public abstract class GameObjectEventListner {

    public abstract void onTouched(GameObject gameObject, Vector2 point);

    public abstract void onDestroyed(GameObject gameObject);

    public abstract void onCatched(GameObject gameObject, Vector2 point);

    public abstract void onMove(GameObject gameObject);

    public abstract void onSmashed(GameObject gameObject);
}
