/*
 * Smash shows the smashed-pumpkin sprite over its target, at full opacity and 1.2 times the
 * target's size. setTarget copies the target's origin and position and scales its dimension.
 * update only delegates, so any change over time comes from UIElement. The element ends when
 * flagged destroyed or when lifeExpired() holds, with timeToLive 1.
 */
package com.quadavo.pumpkinsmash.ui.element;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quadavo.pumpkinsmash.game.Assets;
import com.quadavo.pumpkinsmash.game.objects.GameObject;
import com.quadavo.pumpkinsmash.ui.UIElement;

public class Smash extends UIElement {

    public Smash() {
        destroyed = false;
        deltaMultiplier = 1F / 5;
        timeToLive = 1;
        lifeTime = 0;
    }

    @Override
    public void init() {
        super.init();
        opacity = 1;
    }

    @Override
    public void render(SpriteBatch batch) {
        renderBox(batch);
    }

    @Override
    public void update(float deltaTime) {
        super.update(deltaTime);
    }

    @Override
    public boolean isDestroyed() {
        return destroyed || lifeExpired();
    }

    @Override
    public TextureRegion getTexture() {
        return Assets.instance.assetGame.pumpkinsmashed;
    }

    @Override
    public void setTarget(GameObject target) {
        // Enlarges the sprite so it covers the target. A 1 x 1 target gives a 1.2 x 1.2 box.
        float dimensionFactor = 1.2F;
        this.target = target;

        // With a null target, only the target field is cleared and the geometry stays as it was.
        if (target != null) {
            origin.set(target.getOrigin());
            dimension.set(target.getDimension().x * dimensionFactor, target.getDimension().y * dimensionFactor);
            position.set(target.position.x, target.position.y);
        }
    }
}
