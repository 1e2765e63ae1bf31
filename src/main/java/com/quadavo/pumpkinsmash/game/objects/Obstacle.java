/*
 * Base for obstacles that move relative to a remembered start point. spawn() copies the current
 * position into originalPosition, and subclasses drive their offset with move, moveLength and
 * canMove.
 */
package com.quadavo.pumpkinsmash.game.objects;

import com.badlogic.gdx.math.Vector2;

public abstract class Obstacle extends GameObject {

	protected int length;
	protected float moveLength;
	protected Vector2 originalPosition;

	protected float move;
	
	public boolean canMove;


	@Override
	public void init() {
		super.init();

		move = 0;
		moveLength = 0;
		originalPosition = new Vector2();
		canMove = false;
	}

	@Override
	public void spawn() {
		super.spawn();
		originalPosition.set(position.x, position.y);
	}

	@Override
	protected void updateLifeSpan() {

	}
	
	/**
	 * Bounds widen to cover length tiles of the unscaled width.
	 */
	public void setLength(int length) {
		this.length = length;
		bounds.set(0, 0, dimension.x * length, dimension.y);
	}

}
