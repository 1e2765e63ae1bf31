/*
 * Move is a short-lived fading copy of its target's pumpkin sprite. setTarget snaps the copy to
 * the target's origin, size and position. The copy then starts at 0.4 opacity and loses 1.2 per
 * unit of deltaTime before UIElement's own update runs. It reports itself destroyed once flagged
 * or once lifeExpired() holds.
 */
package com.quadavo.pumpkinsmash.ui.element;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quadavo.pumpkinsmash.game.Assets;
import com.quadavo.pumpkinsmash.game.objects.GameObject;
import com.quadavo.pumpkinsmash.ui.UIElement;

public class Move extends UIElement {

    public Move() {
        destroyed = false;
        // Lifetime fields are set in the constructor, not in init, so they keep these values for
        // the object's whole life.
        deltaMultiplier = 1F / 5;
        timeToLive = 1F / 20;
        lifeTime = 0;
    }

    @Override
    public void init() {
        super.init();
        // 1/5 * 2 gives 0.4, so the copy starts well below full opacity.
        opacity = 1F / 5 * 2;
    }

    @Override
    public void update(float deltaTime) {
        float opacityFactor = 1.2F;
        // Opacity drops before super.update, so the base update sees the faded value. At 1.2 per
        // unit, 0.4 reaches zero after deltaTime totals about 0.33.
        opacity -= deltaTime * opacityFactor;
        super.update(deltaTime);
    }

    @Override
    public boolean isDestroyed() {
        return destroyed || lifeExpired();
    }

    @Override
    public void render(SpriteBatch batch) {
        renderBox(batch);
    }

    @Override
    public TextureRegion getTexture() {
        return Assets.instance.assetGame.pumpkin1;
    }

    @Override
    public void setTarget(GameObject target) {
        this.target = target;

        // A null target leaves the previous geometry unchanged.
        if (target != null) {
            origin.set(target.getOrigin());
            dimension.set(target.getDimension());
            position.set(target.position.x, target.position.y);
        }
    }
}
