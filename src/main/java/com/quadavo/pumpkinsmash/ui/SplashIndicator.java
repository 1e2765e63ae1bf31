package com.quadavo.pumpkinsmash.ui;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.quadavo.pumpkinsmash.game.objects.GameObject;
import com.quadavo.pumpkinsmash.ui.element.Splash;

/**
 * Tracks Splash elements and adds an overload that also sets each new item's lockTarget flag.
 */
public class SplashIndicator extends UIIndicator<Splash> {

	public SplashIndicator() {
		items = new Array<Splash>();
	}

	protected Splash generateNewObject() {
		return new Splash();
	}

	public void dispose() {
	}

	public void start() {
	}
	
	public Splash addIndicator(GameObject target, boolean lockTarget) {
		return addToDisplay(target, itemPool, items, lockTarget);
	}
	
	/**
	 * lockTarget is set before spawn and setTarget, so both of those calls run with the flag
	 * already chosen. The item then joins the list that the base update and render loops use.
	 */
	protected Splash addToDisplay(GameObject target, Pool<Splash> pool, Array<Splash> items, boolean lockTarget) {
		Splash item = pool.obtain();
		item.lockTarget = lockTarget;
		item.spawn();
		item.setTarget(target);
		items.add(item);
		return item;
	}

}
