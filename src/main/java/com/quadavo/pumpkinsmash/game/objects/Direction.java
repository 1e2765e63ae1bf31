package com.quadavo.pumpkinsmash.game.objects;

/**
 * Travel of a stump. Stump.move subtracts the value, so DOWN makes move grow.
 */
public enum Direction {

	UP(1), DOWN(-1);

	private final int value;

	Direction(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
