/*
 * A row of stumps that, once canMove is set, drops from its spawn height by up to moveLength, then
 * rises back and stops. It plays a sound at the bottom of each drop. It can only smash pumpkins
 * while moving down, using a rectangle overlap test. render() lays length tiles side by side to
 * the right.
 */
package com.quadavo.pumpkinsmash.game.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.quadavo.pumpkinsmash.game.Assets;
import com.quadavo.pumpkinsmash.game.theme.ThemeManager;
import com.quadavo.pumpkinsmash.util.AudioManager;
import com.quadavo.pumpkinsmash.util.MathEx;

public class Stump extends Obstacle {

	/**
	 * Scratch rectangles shared by all stumps, reused by each overlap test.
	 */
	private static Rectangle r1 = new Rectangle();
	private static Rectangle r2 = new Rectangle();

	public Direction direction;

	private float velocityIncrease;

	/**
	 * Shadows Obstacle.length; the setLength override and render() use this field.
	 */
	private int length;
	public int index;

	@Override
	public void init() {
		super.init();

		moveLength = 3.8f;

		dimension.set(0.92f, 4.6f);

		origin.set(dimension.x / 2, dimension.y / 2);

		bounds.set(0, 0, dimension.x, dimension.y);

		// Called after the dimension is set, so the bounds width comes out as 0.92.
		setLength(1);

		direction = Direction.DOWN;

		resetDownwardVelocity();

	}

	private void resetDownwardVelocity() {

		// Each downward pass gets a random speed of 5 to 6 units per second, and each upward pass
		// 4 to 5.
		velocity.y = MathEx.randFloat(5, 6);
	}

	private void resetUpwardVelocity() {

		velocity.y = MathEx.randFloat(4, 5);
	}

	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);

		if (canMove) {
			move(deltaTime);
		}

	}

	public void setMove(float move) {
		this.move = move;

	}

	@Override
	protected void updateLifeSpan() {

	}

	@Override
	public void render(SpriteBatch batch) {

		float relX = 0.f;
		float relY = 0.f;

		TextureRegion reg = getTexture();

		for (int i = 0; i < length; i++) {

			batch.draw(reg.getTexture(), position.x + relX, position.y + relY, origin.x, origin.y, dimension.x, dimension.y, scale.x, scale.y, rotation,
					reg.getRegionX(), reg.getRegionY(), reg.getRegionWidth(), reg.getRegionHeight(), false, false);

			relX += dimension.x;

		}
	}

	@Override
	public TextureRegion getTexture() {
		return ThemeManager.instance.theme.stump;
	}

	@Override
	protected void cleanUp() {

	}

	public int getScore() {
		return 1;
	}

	@Override
	public void setLength(int length) {
		this.length = length;
		bounds.set(0, 0, dimension.x * length, dimension.y);
	}

	public void increaseLength(int amount) {
		setLength(length + amount);
	}

	public <C extends Pumpkin> boolean checkCollisionWithPumpkin(C pumpkin) {

		boolean smash = false;

		// only a stump coming down can smash a pumpkin
		if (direction == Direction.DOWN) {

			if (!pumpkin.isDestroyed()) {
				if (checkCollision(pumpkin)) {

					pumpkin.smash();
					pumpkin.destroy();
					smash = true;
				}
			}

		}

		return smash;
	}

	private boolean checkCollision(Pumpkin pumpkin) {

		// The stump box uses its unscaled bounds, while the pumpkin box is scaled.
		r1.set(position.x, position.y, bounds.width, bounds.height);

		r2.set(pumpkin.position.x, pumpkin.position.y, pumpkin.bounds.width * pumpkin.getScale().x, pumpkin.bounds.height * pumpkin.getScale().y);

		return r1.overlaps(r2);
	}

	protected void move(float deltaTime) {

		// move is the distance below originalPosition. Each frame it changes by velocity.y times
		// delta plus velocityIncrease, both signed by the direction's value. velocityIncrease is
		// added once per frame and is not scaled by delta.
		move -= velocity.y * deltaTime * direction.getValue() + velocityIncrease * direction.getValue();
		
		// At full depth (3.8) the stump clamps, turns upward with a new speed and plays the stump
		// sound.
		if (direction == Direction.DOWN && move > moveLength) {
			move = moveLength;
			direction = Direction.UP;
			resetUpwardVelocity();
			
			AudioManager.instance.play(Assets.instance.sounds.stump);
		}

		// Back at the start it stops, with canMove cleared, ready for the next drop.
		if (direction == Direction.UP && move < 0) {
			move = 0;
			direction = Direction.DOWN;
			canMove = false;

			resetDownwardVelocity();
		}

		// For example, spawned at y 5 with move 3.8, the stump sits at y 1.2.
		position.y = originalPosition.y - move;

	}

	@Override
	public void spawn() {
		super.spawn();
		originalPosition.set(position.x, position.y);
	}

	public void setVelocityIncrease(float velocityIncrease) {
		this.velocityIncrease = velocityIncrease;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public boolean isUp() {
		// True while rising above y 1, or whenever the stump is idle.
		return (position.y > 1.f && direction == Direction.UP) || !canMove;
	}

}
