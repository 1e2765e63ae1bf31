/*
 * A candy obstacle that init() parks at (0, -1.8) with isVisible cleared. drop(x) sets it visible
 * and moves it to that x. It draws length tiles of the candy texture side by side.
 */
package com.quadavo.pumpkinsmash.game.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quadavo.pumpkinsmash.game.Assets;

public class Sweet extends Obstacle {

    boolean isVisible;

    @Override
    public void init() {
        super.init();

        dimension.set(0.25f, 0.25f);

        origin.set(dimension.x / 2, dimension.y / 2);

        bounds.set(0, 0, dimension.x, dimension.y);

        setLength(1);

        // The default spot drop() starts from; only x changes later.
        position.set(0, -1.8f);

        isVisible = false;

    }

    @Override
    public void render(SpriteBatch batch) {

        float relX = 0.f;
        float relY = 0.f;

        TextureRegion reg = getTexture();

        for (int i = 0; i < length; i++) {

            batch.draw(reg.getTexture(), position.x + relX, position.y + relY, origin.x, origin.y, dimension.x,
                    dimension.y, scale.x, scale.y, rotation, reg.getRegionX(), reg.getRegionY(), reg.getRegionWidth(),
                    reg.getRegionHeight(), false, false);

            relX += dimension.x;

        }
    }

    @Override
    public TextureRegion getTexture() {
        return Assets.instance.assetGame.candystump;
    }

    @Override
    protected void cleanUp() {

    }

    public int getScore() {
        return 1;
    }

    public void increaseLength(int amount) {
        setLength(length + amount);
    }

    @Override
    public void spawn() {
        super.spawn();
    }

    /**
     * Only x changes; y stays at the value init set unless something else moves it.
     */
    public void drop(float x) {

        isVisible = true;
        position.x = x;
    }

}
