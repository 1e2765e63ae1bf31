/*
 * Static cameras and a game time counter shared across classes without passing references.
 */
package com.quadavo.pumpkinsmash.game;

import com.badlogic.gdx.graphics.OrthographicCamera;

public class Global {

	public static OrthographicCamera worldCamera;
	public static OrthographicCamera GUIcamera;
	public static float gameTime = 0f;
	
	
}
