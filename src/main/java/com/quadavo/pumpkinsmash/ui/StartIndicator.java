package com.quadavo.pumpkinsmash.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.pumpkinsmash.game.Assets;

/**
 * A visible indicator that sways sideways and draws a text image next to its own texture.
 */
public class StartIndicator extends UIElement {

	private float growth;

	public StartIndicator() {
		destroyed = false;
		deltaMultiplier = 0.2f;
		// This large value keeps the lifeExpired check in isDestroyed from ending the indicator in
		// normal play.
		timeToLive = 100000000;
		lifeTime = 0;
		angle = 0;
		growth = 0;
	}

	/**
	 * super.init sets a 1-by-1 size, which is then replaced with 1.5 by 1.5, and the origin is set
	 * to its centre at 0.75 and 0.75.
	 */
	public void init() {
		super.init();
		dimension = new Vector2(1.5f, 1.5f);
		origin.set(dimension.x / 2.0f, dimension.y / 2.0f);
		opacity = 1;
		angle = 0;
		position = new Vector2(0, -0.3f);
		visible = true;
		setPosition(0, -2.2f);
	}

	public void render(SpriteBatch batch) {
		if (isVisible()) {
			// The text is drawn first, so the indicator's texture is drawn over it.
			renderText(batch);
			super.render(batch);
		}
	}

	public void renderText(SpriteBatch batch) {
		// A width of 1.5 starting at -0.75 centres the text on x 0.
		float x = -0.75f;
		float y = 0;
		TextureRegion reg = Assets.instance.assetGame.indicatortext;
		batch.draw(reg.getTexture(), x, y, origin.x, origin.y, dimension.x,
				dimension.y, scale.x, scale.y, rotation, reg.getRegionX(),
				reg.getRegionY(), reg.getRegionWidth(), reg.getRegionHeight(),
				false, false);
	}

	public void update(float deltaTime) {
		if (isVisible()) {
			super.update(deltaTime);
			grow(deltaTime);
		}
	}

	/**
	 * Growth advances 100 degrees per second and resets to 0 once it passes 360, and x follows its
	 * sine within -1 to 1. For example, 0.9 seconds gives 90 degrees and x 1.
	 */
	private void grow(float deltaTime) {
		growth += (100 * deltaTime);
		if ( growth > 360 ){
			growth = 0;
		}
		position.x = (float) Math.sin(Math.toRadians(growth));
	}

	public boolean isDestroyed() {
		return destroyed || lifeExpired();
	}

	public TextureRegion getTexture() {
		return Assets.instance.assetGame.startindicator;
	}
}
