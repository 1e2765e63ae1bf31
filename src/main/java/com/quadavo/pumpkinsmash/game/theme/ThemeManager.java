package com.quadavo.pumpkinsmash.game.theme;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quadavo.pumpkinsmash.game.Assets;

/**
 * Holds the theme the game objects draw with. There is one theme, the Halloween one.
 */
public class ThemeManager {

	public static final ThemeManager instance = new ThemeManager();

	public Theme theme;

	private ThemeManager() {
	}

	/**
	 * Takes the theme's pictures from Assets, so it runs after Assets.loadAssets.
	 */
	public void load() {
		theme = new Theme();
	}

	public static class Theme {
		public final Texture gameBackground;
		public final TextureRegion pumpkin1;
		public final TextureRegion pumpkin2;
		public final TextureRegion stump;
		public final TextureRegion floor;

		private Theme() {
			gameBackground = Assets.instance.assetBackgroundTexture.gamebackground;
			pumpkin1 = Assets.instance.assetGame.pumpkin1;
			pumpkin2 = Assets.instance.assetGame.pumpkin2;
			stump = Assets.instance.assetGame.candystump;
			floor = Assets.instance.assetGame.halloweenfloor;
		}
	}
}
