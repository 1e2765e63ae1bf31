package com.quadavo.pumpkinsmash.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.pumpkinsmash.game.objects.GameObject;

/**
 * Base for pooled UI elements: visible and target flags, and spawn and destroy that only set
 * flags.
 */
public class UIElement extends GameObject {

	protected GameObject target;
	protected boolean visible;
	protected float deltaMultiplier = 0.4f;

	/**
	 * Each init allocates new origin, dimension and position vectors, so no vector is shared with
	 * an earlier use of the same pooled item.
	 */
	public void init() {
		super.init();
		timeToLive = 1;
		origin = new Vector2(0, 0);
		dimension = new Vector2(1, 1);
		position = new Vector2();
	}

	protected void updateLifeSpan() {
	}

	public void spawn() {
		spawned = true;
	}

	public void destroy() {
		destroyed = true;
	}

	/**
	 * The target's position is copied once, here, and not followed afterwards. A null target keeps
	 * the current position.
	 */
	public void setTarget(GameObject target) {
		this.target = target;
		if (target != null) {
			position.set(target.position.x, target.position.y);
		}
	}

	public TextureRegion getTexture() {
		return null;
	}

	public void show() {
		visible = true;
	}

	public void hide() {
		visible = false;
	}

	public boolean isVisible() {
		return visible;
	}

	@Override
	protected void cleanUp() {
	}
}
