/*
 * Splash is a growing, fading splash sprite. Call order matters: init resets lockTarget to false,
 * so a caller wanting a locked splash must set lockTarget after init and before setTarget.
 * setTarget then picks the texture and placement that getTexture and the base renderer use. Each
 * update widens the sprite and lowers its opacity. The splash ends when flagged or when
 * lifeExpired() holds, with timeToLive 2.
 */
package com.quadavo.pumpkinsmash.ui.element;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quadavo.pumpkinsmash.game.Assets;
import com.quadavo.pumpkinsmash.game.objects.GameObject;
import com.quadavo.pumpkinsmash.ui.UIElement;
import com.quadavo.pumpkinsmash.util.MathEx;

public class Splash extends UIElement {
    /**
     * Selects one of splash1..splash7. It stays 0 until setTarget assigns it.
     */
    private int textureIndex;
    /**
     * Read only in setTarget, which chooses between the fixed texture 1 and a random texture.
     */
    public boolean lockTarget;

    public Splash() {
        destroyed = false;
        deltaMultiplier = 1F / 5;
        timeToLive = 2F;
        lifeTime = 0;
    }

    @Override
    public void init() {
        super.init();
        // Starting size for the locked case. The random case replaces it with 2.0 in setTarget.
        this.dimension.set(1.4F, 1.4F);
        this.opacity = 0.9F;
        this.lockTarget = false;
    }

    @Override
    public void update(float deltaTime) {
        float scaleFactor = 1F / 4;
        float opacityFactor = 0.4F;
        // Growth and fade scale with deltaTime. After deltaTime totals 1, the size grows by 0.25
        // on each axis and opacity falls from 0.9 to 0.5.
        this.dimension.x += deltaTime * scaleFactor;
        this.dimension.y += deltaTime * scaleFactor;
        opacity -= deltaTime * opacityFactor;
        super.update(deltaTime);
    }

    @Override
    public boolean isDestroyed() {
        return destroyed || lifeExpired();
    }

    @Override
    public TextureRegion getTexture() {
        // Indexes outside 1..7, including the initial 0, fall through to null.
        switch (textureIndex) {
            case 1:
                return Assets.instance.assetGame.splash1;
            case 2:
                return Assets.instance.assetGame.splash2;
            case 3:
                return Assets.instance.assetGame.splash3;
            case 4:
                return Assets.instance.assetGame.splash4;
            case 5:
                return Assets.instance.assetGame.splash5;
            case 6:
                return Assets.instance.assetGame.splash6;
            case 7:
                return Assets.instance.assetGame.splash7;
        }
        return null;
    }

    @Override
    public void setTarget(GameObject target) {
        this.target = target;

        if (target != null) {
            // Locked splashes use texture 1, sit 0.5 above the target, and keep the size from
            // init.
            if (this.lockTarget) {
                textureIndex = 1;
                position.set(target.position.x, target.position.y + 0.5F);
            } else {
                // randInt is inclusive at both ends, so this picks 2..7. The position is random in
                // world space, x in [-1.2, 1.2) and y in [-2, 2), independent of the target's
                // position.
                textureIndex = MathEx.randInt(2, 7);
                float x = MathEx.randFloat(-1.2F, 1.2F);
                float y = MathEx.randFloat(-2, 2);
                dimension.set(2.0F, 2.0F);
                position.set(x, y);
            }
            // Origin is copied in both branches, after the position has been chosen.
            origin.set(target.getOrigin());
        }
    }
}
