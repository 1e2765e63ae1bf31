/*
 * Lifecycle states of a game session, from idle through playing, paused or finished.
 */
package com.quadavo.pumpkinsmash.game;

public enum GameState {

	NONE,
	MINIMIZE,
	PLAYING,
	PAUSED,
	SUCCESS,
	FAILURE
}
