package com.quadavo.pumpkinsmash.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.quadavo.pumpkinsmash.game.objects.GameObject;
import com.quadavo.pumpkinsmash.util.MemoryHelper;

/**
 * Manages a list of UIElements that are drawn from a Pool. A pool miss calls the subclass's
 * generateNewObject. addIndicator obtains an item, spawns it, sets its target and appends it to
 * the list, and update and render walk that list. items stays null until a subclass constructor
 * assigns it.
 */
public abstract class UIIndicator<T extends UIElement> {

	protected Array<T> items;
	protected final Pool<T> itemPool = new Pool<T>() {
		protected T newObject() {
			return generateNewObject();
		}
	};
	
	public Array<T> getItems() {
		return items;
	}
	
	/**
	 * Allocates a new array on every call, holding the items that isDestroyed does not report as
	 * destroyed.
	 */
	public Array<T> getActiveItems() {
		Array<T> activeItems = new Array<T>();
		for (T item : items) {
			if (!item.isDestroyed()) {
				activeItems.add(item);
			}
		}
		return activeItems;
	}

	public void update(float deltaTime) {
		updateItems(deltaTime, items);
	}

	public void render(SpriteBatch batch) {
		renderItems(batch, items, itemPool);
	}

	protected void updateItems(float deltaTime, Array<T> items) {
		for (T item : items) {
			item.update(deltaTime);
		}
	}

	public T addIndicator(GameObject target) {
		return addToDisplay(target, itemPool, items);
	}
	
	/**
	 * spawn runs before setTarget, and the item is appended last, so the loops never see a
	 * half-prepared item.
	 */
	protected T addToDisplay(GameObject target, Pool<T> pool, Array<T> items) {
		T item = pool.obtain();
		item.spawn();
		item.setTarget(target);
		items.add(item);
		return item;
	}

	public void cleanUp() {
		cleanUpItems(itemPool, items);
	}

	protected void renderItems(SpriteBatch batch, Array<T> items, Pool<T> pool) {	
		for (int i = 0; i < items.size; i++) {
			T item = items.get(i);
			item.render(batch);
		}
	}
	
	private void cleanUpItems(Pool<T> pool, Array<T> items) {
		MemoryHelper.cleanUp(items, pool);
	}

	/**
	 * Marks every item as destroyed but leaves them all in the list.
	 */
	protected void restart() {
		for (T item : items) {
			item.destroy();
		}
	}

	protected abstract T generateNewObject();

	public abstract void start();

	/**
	 * After this, items is null, so any later call that walks the items throws a
	 * NullPointerException.
	 */
	public void dispose() {
		for (T item : items) {
			item.destroy();
			item.dispose();
		}
		items.clear();
		items = null;
		MemoryHelper.disposePool(itemPool);
	}
}
