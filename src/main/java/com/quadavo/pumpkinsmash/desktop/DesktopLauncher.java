package com.quadavo.pumpkinsmash.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.quadavo.pumpkinsmash.CoreGame;
import com.quadavo.pumpkinsmash.util.Constants;

/**
 * Starts the game in an 800x480 desktop window, with the desktop stand-in for the phone's services.
 */
public class DesktopLauncher {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Pumpkin Smash");
		config.setWindowedMode((int) Constants.VIEWPORT_GUI_WIDTH, (int) Constants.VIEWPORT_GUI_HEIGHT);
		new Lwjgl3Application(new CoreGame(new DesktopGameServices()), config);
	}
}
