/*
 * Base for pooled, drawable game entities. Construction and pool reset both run init(), which
 * restores per-use defaults. update() advances lifeTime and then hands off to the subclass's
 * updateLifeSpan(). Subclasses supply the texture that render() and renderBox() draw, and may hook
 * init(), spawn() and destroy(). The static counters are shared by every instance, and each new
 * object takes the creation count as its id; destroy() tells the attached listener first, then
 * marks the object so render() skips it.
 */
package com.quadavo.pumpkinsmash.game.objects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.Pool;

public abstract class GameObject implements Pool.Poolable, Disposable {

    /**
     * Shared by all GameObjects and raised once per constructor call, not on pool reuse, so it
     * counts allocations rather than spawns.
     */
    public static int objectsCreated = 0;
    public static int objectsDestroyed = 0;

    protected int id = -1;
    protected float lifeTime = 0;
    /**
     * init() sets this to -1, and lifeTime starts at 0, so lifeExpired() reports true until
     * setTimeToLive gives a positive value.
     */
    protected float timeToLive;
    protected boolean destroyed;
    /**
     * Set to 1 by the constructor and raised by each reset(); init() reads it to decide whether
     * the vectors must be allocated or can be reused.
     */
    protected int usageCount = 0;

    public Vector2 position;
    protected Vector2 velocity;
    protected Vector2 acceleration;
    protected Vector2 prevPosition;

    public Vector2 dimension;
    protected Rectangle bounds;
    protected float angle;
    protected float rotation;

    protected float opacity = 1;

    protected Vector2 gravity;
    protected Vector2 bounce;
    protected Vector2 friction;

    protected Vector2 scale;
    protected Vector2 origin;

    protected float prevDeltaTime;
    protected boolean spawned;

    protected GameObjectEventListner eventListner;

    protected float mas = 1;

    /**
     * usageCount must be 1 before init() runs so the vectors get allocated. init() is virtual, so
     * a subclass override runs here, before the subclass's own constructor body.
     */
    public GameObject() {
        usageCount = 1;
        init();
        logEvent();
    }

    public void logEvent() {
        objectsCreated++;
        // The id equals the count after incrementing, so the first object built gets id 1.
        id = objectsCreated;
    }

    /**
     * Half the scaled width; height is ignored. For example, width 0.6 at scale 1 gives radius
     * 0.3.
     */
    public float getRadius() {
        return (scale.x * dimension.x / 2);
    }

    protected void setUpGraphics() {

    }

    public boolean isDestroyed() {
        return destroyed;
    }

    protected void init() {
        lifeTime = 0;
        timeToLive = -1;
        rotation = 0;

        destroyed = false;
        prevDeltaTime = 0;

        // vectors are only allocated on first use; pooled objects reuse them
        if (usageCount <= 1) {
            dimension = new Vector2();
            origin = new Vector2();
            bounds = new Rectangle();
            scale = new Vector2();
            position = new Vector2();
            velocity = new Vector2();
            prevPosition = new Vector2();
        }
        // Reused vectors keep the values of their last use, so dimension and scale are put back to
        // 1 on every init.
        dimension.set(1, 1);
        scale.set(1, 1);

    }

    /**
     * Draws centred on position by offsetting half the dimension. For example, position (2,3) with
     * dimension (1,1) puts the bottom-left corner at (1.5,2.5).
     */
    public void render(SpriteBatch batch) {

        if (!isDestroyed()) {
            float x = dimension.x / 2;
            float y = dimension.y / 2;

            if (getOpacity() != 1) {
                Color c = batch.getColor();
                batch.setColor(c.r, c.g, c.b, getOpacity());
            }

            TextureRegion texture = getTexture();

            batch.draw(texture.getTexture(), position.x - x,
                    position.y - y, getOrigin().x,
                    getOrigin().y, dimension.x,
                    dimension.y, getScale().x,
                    getScale().y, getAngle(),
                    texture.getRegionX(),
                    texture.getRegionY(),
                    texture.getRegionWidth(),
                    texture.getRegionHeight(), false,
                    false);

            // The batch alpha goes back to 1 after drawing, so later draws are opaque.
            if (getOpacity() != 1) {
                Color c = batch.getColor();
                batch.setColor(c.r, c.g, c.b, 1);
            }
        }
    }

    /**
     * Unlike render(), treats position as the bottom-left corner and always draws, whether or not
     * the object is destroyed.
     */
    public void renderBox(SpriteBatch batch) {

        if (getOpacity() != 1) {
            Color c = batch.getColor();
            batch.setColor(c.r, c.g, c.b, getOpacity());
        }

        TextureRegion reg = getTexture();
        batch.draw(reg.getTexture(),
                position.x,
                position.y,
                origin.x, origin.y,
                dimension.x, dimension.y,
                scale.x, scale.y,
                getAngle(),
                reg.getRegionX(), reg.getRegionY(),
                reg.getRegionWidth(), reg.getRegionHeight(),
                false, false);

        if (getOpacity() != 1) {
            Color c = batch.getColor();
            batch.setColor(c.r, c.g, c.b, 1);
        }
    }

    protected abstract void updateLifeSpan();

    public abstract TextureRegion getTexture();

    protected abstract void cleanUp();

    /**
     * The listener runs before the flag is set, so it still sees isDestroyed() as false.
     */
    public void destroy() {

        if (eventListner != null) {
            eventListner.onDestroyed(this);
        }

        destroyed = true;
    }

    public void setOrigin(float x, float y) {
        origin.set(x, y);
    }

    public Vector2 getOrigin() {
        return origin;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    public float getOpacity() {
        // A negative value reads as 0; values above 1 pass through unchanged.
        return opacity < 0 ? 0 : opacity;
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    protected float getRotation() {
        return rotation;
    }

    public void setPosition(float x, float y) {
        position.set(x, y);
    }

    public void setPosition(Vector2 position) {
        this.position.set(position.x, position.y);
    }

    public void setTimeToLive(float timeToLive) {
        this.timeToLive = timeToLive;
    }

    public void update(float deltaTime) {

        lifeTime += deltaTime;
        prevDeltaTime = deltaTime;
        updateLifeSpan();
    }

    /**
     * Bounds sit at the local origin and take the unscaled size.
     */
    public void setDimension(float x, float y) {
        this.dimension.set(x, y);
        bounds.set(0, 0, dimension.x, dimension.y);
    }

    public Vector2 getDimension() {
        return dimension;
    }

    public void setScale(float x, float y) {
        scale.set(x, y);
    }

    public Vector2 getScale() {

        return scale;

    }

    public boolean isSpawned() {

        return spawned;
    }

    public float getTimeToLive() {

        return timeToLive;
    }

    /**
     * Called by the libGDX Pool when the object is freed. Raising usageCount first makes init()
     * reuse the existing vectors.
     */
    @Override
    public void reset() {
        usageCount = usageCount + 1;
        init();
    }

    /**
     * Circle test on the two arguments, not on this. It compares squared distance with the squared
     * sum of radii, which avoids a square root. For example, centres 0.5 apart with radii 0.3 each
     * give 0.25 <= 0.36, a hit. Only the attacking object is destroyed.
     */
    public boolean checkCollision(final GameObject attacking, final GameObject defending) {

        boolean collide = false;

        final float xDist = defending.position.x - attacking.position.x;
        final float yDist = defending.position.y - attacking.position.y;

        final float distSquared = xDist * xDist + yDist * yDist;

        if (distSquared <= (defending.getRadius() + attacking.getRadius()) * (defending.getRadius() + attacking.getRadius())) {

            collide = true;
            attacking.destroy();
        }

        return collide;

    }

    public boolean lifeExpired() {
        return lifeTime >= timeToLive;
    }

    public Vector2 getPosition() {

        return position;
    }

    public void setAcceleration(float x, float y) {
        this.acceleration.set(x, y);
    }

    public Vector2 getAcceleration(float x, float y) {
        return acceleration;
    }

    public void setVelocity(float x, float y) {
        this.velocity.set(x, y);
    }

    public Vector2 getVelocity() {
        return velocity;

    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public float getHeight() {
        return dimension.y;
    }

    public float getWidth() {
        return dimension.x;
    }

    public void spawn() {
        spawned = true;
    }

    @Override
    public void dispose() {
    }

}
