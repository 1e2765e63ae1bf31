/*
 * A pumpkin that rolls along x. move(posX) picks a target and direction, then update() steps x by
 * velocity.x per second, spinning and firing onMove about every 0.04 s. On reaching the target it
 * snaps there and turns STEADY. Independently it alternates between two theme skins every 0.4 s.
 * hitTest() and smash() let touch handling and stumps end it.
 */
package com.quadavo.pumpkinsmash.game.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.pumpkinsmash.game.Assets;
import com.quadavo.pumpkinsmash.game.theme.ThemeManager;
import com.quadavo.pumpkinsmash.util.AudioManager;
import com.quadavo.pumpkinsmash.util.MathEx;

public class Pumpkin extends GameObject  {

	/**
	 * A scratch vector shared by all pumpkins; its value only holds until the next hitTest call.
	 */
	public static Vector2 center = new Vector2();

	public PumpkinState pumpkinState;
	PumpkinMove pumpkinMove;

	float motionTimer;
	int skinIndex;

	float skinTimer;

	Vector2 movePosition;

	/**
	 * Runs after the superclass constructor has already called this class's init().
	 */
	public Pumpkin() {
		pumpkinState = PumpkinState.STEADY;
		pumpkinMove = PumpkinMove.NONE;
	}

	@Override
	public void init() {
		super.init();

		dimension.set(0.6f, 0.6f);

		origin.set(dimension.x / 2, dimension.y / 2);

		bounds.set(0, 0, dimension.x, dimension.y);

		angle = 0;
		mas = 1;
		gravity = new Vector2(-0.5f, -2.5f);

		bounce = new Vector2(0.3f, -0.3f);
		friction = new Vector2(0.99f, 0.99f);

		movePosition = new Vector2();
		// velocity.x is the rolling speed in units per second; update() applies it in either
		// direction.
		velocity.set(5, 0);

		motionTimer = 0;
		skinIndex = 0;

	}

	@Override
	public void update(float deltaTime) {

		if (!isDestroyed()) {
			super.update(deltaTime);

			if (pumpkinMove != PumpkinMove.NONE) {

				if (pumpkinMove == PumpkinMove.RIGHT) {

					position.x = position.x + velocity.x * deltaTime;

					// An overshoot is clamped to the target. For example, x 1.9 with target 2 and
					// delta 0.05 steps to 2.15, then is set to 2.
					if (position.x >= movePosition.x) {

						pumpkinState = PumpkinState.STEADY;

						position.x = movePosition.x;
						pumpkinMove = PumpkinMove.NONE;
						angle = 0;
					}

				} else if (pumpkinMove == PumpkinMove.LEFT) {
					position.x = position.x - velocity.x * deltaTime;

					if (position.x <= movePosition.x) {

						pumpkinState = PumpkinState.STEADY;
						position.x = movePosition.x;
						pumpkinMove = PumpkinMove.NONE;
						angle = 0;

					}
				}
				rotate(deltaTime);

				// onMove fires at most once per frame and about every 0.04 s while the pumpkin
				// rolls.
				if (motionTimer >= 0.04f) {
					motionTimer = 0;

					eventListner.onMove(this);

				}

				motionTimer += deltaTime;

			}

			// alternate between the two pumpkin skins
			skinTimer += deltaTime;

			// Every 0.4 s skinIndex cycles 0, 1, 0, and getTexture() maps it to pumpkin1 or
			// pumpkin2.
			if (skinTimer >= 0.4f) {

				skinTimer = 0;
				skinIndex++;

				if (skinIndex > 1) {

					skinIndex = 0;
				}
			}
		}

	}

	/**
	 * Spins at 1400 degrees per second, decreasing when rolling right and increasing when rolling
	 * left, and wraps around at 0 and 360.
	 */
	private void rotate(float deltaTime) {

		if (pumpkinMove == PumpkinMove.RIGHT) {

			angle -= 1400 * deltaTime;
			if (angle < 0) {
				angle = 360;

			}

		} else if (pumpkinMove == PumpkinMove.LEFT) {

			angle += 1400 * deltaTime;
			if (angle > 360) {
				angle = 0;
			}

		}

	}

	public boolean isMoving() {
		return pumpkinState == PumpkinState.ROLLING;
	}

	/**
	 * The state returns to STEADY when update() reaches posX, or at once when the pumpkin is there.
	 */
	public void move(float posX) {

		pumpkinState = PumpkinState.ROLLING;

		movePosition.x = posX;

		if (position.x < posX) {
			pumpkinMove = PumpkinMove.RIGHT;

		} else if (position.x > posX) {

			pumpkinMove = PumpkinMove.LEFT;
		} else {

			pumpkinState = PumpkinState.STEADY;
			pumpkinMove = PumpkinMove.NONE;
		}
	}

	/**
	 * Draws with position as the bottom-left corner and ignores opacity, unlike the base render().
	 */
	@Override
	public void render(SpriteBatch batch) {

		if (!isDestroyed()) {
			TextureRegion reg = getTexture();
			batch.draw(reg.getTexture(), position.x, position.y, origin.x, origin.y, dimension.x, dimension.y, scale.x, scale.y, getAngle(),
					reg.getRegionX(), reg.getRegionY(), reg.getRegionWidth(), reg.getRegionHeight(), false, false);
		}

	}

	@Override
	protected void updateLifeSpan() {

	}

	@Override
	public TextureRegion getTexture() {

		TextureRegion region = null;

		switch (skinIndex) {
		case 0:
			region = ThemeManager.instance.theme.pumpkin1;
			break;
		case 1:

			region = ThemeManager.instance.theme.pumpkin2;
			break;
		default:

			region = ThemeManager.instance.theme.pumpkin1;
			break;
		}

		return region;
	}

	@Override
	protected void cleanUp() {

	}

	public void setEventListner(GameObjectEventListner gameObjectEventListner) {

		this.eventListner = gameObjectEventListner;
	}

	public int getScore() {
		return 1;
	}

	public boolean hitTest(Vector2 point) {

		// Centre is the bottom-left position plus half the dimension, which matches render()'s
		// corner placement.
		center.set(getPosition().x + dimension.x / 2, getPosition().y + dimension.y / 2);
		return MathEx.pointInCircle(center, point, getRadius());
	}

	/**
	 * Only notifies and plays the splat; marking the pumpkin destroyed is left to the caller, as
	 * Stump does.
	 */
	public void smash() {

		if (eventListner != null) {
			eventListner.onSmashed(this);
		}
		
		AudioManager.instance.play(Assets.instance.sounds.splat);
	}

}
