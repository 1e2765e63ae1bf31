package com.quadavo.pumpkinsmash.game.objects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quadavo.pumpkinsmash.game.theme.ThemeManager;

/**
 * The ground strip across the bottom of the world, from its lower edge up to the pumpkin's feet.
 */
public class Floor extends GameObject {

	@Override
	protected void init() {
		super.init();
		// Centred on x = 0 and wide enough for any screen ratio; covers y from -2.5 to -1.9.
		dimension.set(20, 0.6f);
		position.set(0, -2.2f);
	}

	@Override
	protected void updateLifeSpan() {
	}

	@Override
	public TextureRegion getTexture() {
		return ThemeManager.instance.theme.floor;
	}

	@Override
	protected void cleanUp() {
	}
}
