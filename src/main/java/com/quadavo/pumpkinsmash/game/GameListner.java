/*
 * Callbacks raised when a game object scores and when play fails or succeeds.
 */
package com.quadavo.pumpkinsmash.game;

import com.quadavo.pumpkinsmash.game.objects.GameObject;

public abstract class GameListner {

	public abstract void onScoreAquire(GameObject gameObject);
	
	public abstract void onFailure();
	
	public abstract void onSuccess();
	
}
