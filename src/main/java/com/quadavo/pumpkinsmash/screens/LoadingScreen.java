package com.quadavo.pumpkinsmash.screens;

import com.quadavo.pumpkinsmash.CoreGame;
import com.quadavo.pumpkinsmash.game.Assets;

/**
 * Shown while the AssetManager loads what Assets.init queued. It draws no asset, since none is
 * loaded yet.
 */
public abstract class LoadingScreen extends AbstractGameScreen {

	public LoadingScreen(CoreGame game) {
		super(game);
	}

	/**
	 * Called on the frame the AssetManager finishes; it sets the next screen, so this screen
	 * renders no more.
	 */
	public abstract void onLoadComplete();

	@Override
	public void render(float deltaTime) {
		clear();
		if (Assets.instance.assetManager.update()) {
			onLoadComplete();
		}
	}
}
