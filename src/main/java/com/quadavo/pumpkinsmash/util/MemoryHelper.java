/*
 * Pool helpers for GameObject collections. cleanUp moves items whose isDestroyed() is true from
 * the active array back to the pool. free destroys and disposes every active item, then runs
 * cleanUp. dispose does the same as free, then disposes and clears every object still free in the
 * pool.
 */
package com.quadavo.pumpkinsmash.util;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.quadavo.pumpkinsmash.game.objects.GameObject;

public class MemoryHelper {

    public static <T extends GameObject> void cleanUp(Array<T> activeItems, Pool<T> pool) {
        int len = activeItems.size;
        // Walks backwards so removeIndex does not shift items that are still to be visited.
        for (int i = len; --i >= 0; ) {
            T item = activeItems.get(i);
            if (item.isDestroyed()) {
                activeItems.removeIndex(i);
                pool.free(item);
            }
        }
    }

    public static <T extends GameObject> void disposePool(Pool<T> pool) {
        // The free count is read once. Each obtain then hands back one of those free objects, so
        // the loop disposes every pooled item before clear empties the pool.
        int size = pool.getFree();
        for (int i = 0; i < size; i++) {
            T item = pool.obtain();
            item.dispose();
        }
        pool.clear();
    }

    public static <T extends GameObject> void dispose(Array<T> activeItems, Pool<T> pool) {
        for (T obj : activeItems) {
            obj.destroy();
            obj.dispose();
        }
        cleanUp(activeItems, pool);

        disposePool(pool);
    }

    public static <T extends GameObject> void free(Array<T> activeItems, Pool<T> pool) {
        for (T obj : activeItems) {
            obj.destroy();
            obj.dispose();
        }
        cleanUp(activeItems, pool);
    }
}
