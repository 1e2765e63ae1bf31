/*
 * A three-lane dodge mode. The pumpkin sits at y -1.9 and jumps to the lane under a touch, while
 * three pooled stumps placed at y 2 are flagged to move by a timer. Every attackTime seconds,
 * attack sets one or two idle stumps moving, adds a point, plays the score sound and slightly
 * raises the stumps' speed bonus. A stump hitting the pumpkin ends the run. After endTimer runs
 * out, the listener gets onSuccess if the score beats the stored best and onFailure otherwise. The
 * pumpkin's smash and move events are forwarded to the abstract hooks.
 */
package com.quadavo.pumpkinsmash.game.mode;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.quadavo.pumpkinsmash.game.Assets;
import com.quadavo.pumpkinsmash.game.GameState;
import com.quadavo.pumpkinsmash.game.objects.Floor;
import com.quadavo.pumpkinsmash.game.objects.GameObject;
import com.quadavo.pumpkinsmash.game.objects.GameObjectEventListner;
import com.quadavo.pumpkinsmash.game.objects.Pumpkin;
import com.quadavo.pumpkinsmash.game.objects.Stump;
import com.quadavo.pumpkinsmash.util.AudioManager;
import com.quadavo.pumpkinsmash.util.MathEx;
import com.quadavo.pumpkinsmash.util.MemoryHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public abstract class HalloweenSmash extends GameMode {

	float points[];
	Pumpkin pumpkin;
	int attackCount;
	float attackTime;
	float attackTimer;
	float velocityIncrease;
	private boolean gameOver;
	float endTimer;
	protected final Array<Stump> activeStumps = new Array<Stump>();
	Floor floor;

	@Override
	public void init() {
		super.init();
		gameOver = false;

		// The lane values are left-edge x positions that centre the pumpkin at -1.1, 0 and 1.1,
		// because each value subtracts half the pumpkin's width from that centre.
		points = new float[3];
		attackTime = 1.1f;
		attackTimer = 0;
		pumpkin = new Pumpkin();
		modeName = "halloweensmash";
		floor = new Floor();
		points[0] = -1.1f - (pumpkin.dimension.x / 2f);
		points[1] = -(pumpkin.dimension.x / 2f);
		points[2] = 0.1f - (pumpkin.dimension.x / 2f) + 1;

		pumpkin.setPosition(points[1], -1.9f);
		velocityIncrease = 0;
		// After a loss, the result is reported following two seconds of countdown in update.
		endTimer = 2;
		pumpkin.setEventListner(new GameObjectEventListner() {

			@Override
			public void onTouched(GameObject object, Vector2 point) {

			}

			@Override
			public void onSmashed(GameObject object) {
				HalloweenSmash.this.onPumpkinSmashed(object);
			}

			@Override
			public void onMove(GameObject object) {
				HalloweenSmash.this.onPumpkinMove(object);
			}

			@Override
			public void onDestroyed(GameObject object) {

			}

			@Override
			public void onCatched(GameObject object, Vector2 point) {

			}
		});
	}

	public Array<Stump> getActiveChainStumps() {
		Array<Stump> items = new Array<Stump>();
		for (Stump item : activeStumps) {
			if (!item.isDestroyed()) {
				items.add(item);
			}
		}
		return items;
	}

	protected Pumpkin generateNewPumpkin() {

		return new Pumpkin();
	}

	@Override
	public void update(float deltaTime) {

		pumpkin.update(deltaTime);
		floor.update(deltaTime);
		// Stumps keep updating after game over, so they still move during the end delay. The speed
		// bonus is set after update, so it takes effect on the next frame.
		for ( Stump stump : getActiveChainStumps()) {
			stump.update(deltaTime);
			stump.setVelocityIncrease(velocityIncrease);
		}

		if (!gameOver) {
			testCollission();
			// activeStumps and the pool are handed to MemoryHelper.cleanUp on each frame of play.
			cleanUp();
			attackTimer += deltaTime;
			if (attackTimer >= attackTime) {
				attackTimer = 0;
				attack();
				// The increase is scaled by the delta of the frame that triggered the attack: at
				// 60 fps that is about 0.05 × 0.0167 ≈ 0.00083 per attack.
				velocityIncrease += (0.05f * deltaTime);
			}
		} else {
			endTimer -= deltaTime;
			if (endTimer <= 0) {
				// gameListner must have been set through setEventListner before the game ends,
				// since it is called here without a null check.
				if (getScore() > getBestScore()) {
					gameListner.onSuccess();
				} else {
					gameListner.onFailure();
				}
			}
		}

	}

	@Override
	public void render(SpriteBatch batch) {

		Array<Stump> stumps = getActiveChainStumps();
		for ( Stump stump : stumps) {
			stump.render(batch);
		}

		floor.render(batch);
		pumpkin.render(batch);

	}

	private void attack() {

		//Pick 1 or 2 stumps at a time for move action
		stumpList.clear();
		// On the first attack the candidates are the two outer stumps, indexes 0 and 2, so setup
		// must already have added all three.
		if (score == 0) {
			stumpList.add(activeStumps.get(0));
			stumpList.add(activeStumps.get(2));

		} else {
			for ( Stump stump : activeStumps) {
				// After the first attack, only stumps not already flagged to move are candidates.
				if (!stump.canMove) {
					stumpList.add(stump);
				}
			}
		}

		Collections.shuffle(stumpList, new Random(System.nanoTime()));

		if (stumpList.size() > 0) {
			// A draw above 2 is cut back to 1, so at most two stumps start on each attack.
			int count = MathEx.randInt(1, stumpList.size());
			if (count > 2) {
				count = 1;
			}
			for (int i = 0; i < count; i++) {
				Stump stump = stumpList.get(i);
				stump.canMove = true;
			}
			// A point is scored only when at least one stump was free to start.
			score++;
			AudioManager.instance.play(Assets.instance.sounds.score);
		}

	}

	protected void testCollission() {
		// Collision: stumps to pumpkin
		Array<Stump> stumps = getActiveChainStumps();
		for ( Stump stump : stumps) {

			// The first stump that hits ends the game; the break stops further losses from being
			// triggered in the same frame.
			if (stump.checkCollisionWithPumpkin(pumpkin)) {
				pumpkinDestroyed(pumpkin);
				break;

			}
		}
	}

	protected void endGame() {

		looseGame();

	}

	@Override
	protected void pumpkinDestroyed(Pumpkin pumpkin) {
		looseGame();

	}

	@Override
	public String getFormattedScore() {
		return "Score: " + (int) score;
	}

	@Override
	public String getBestFormattedScore() {

		return "Best Score: " + (int) getBestScore();
	}

	@Override
	public void updateScore(GameState state) {
		if (getScore() > getBestScore()) {
			super.updateScore(state);
		}

	}

	@Override
	protected void onloaded() {
		isLoaded = true;

	}

	@Override
	public void touchDown(Vector2 point) {

		// +1.5 to change all point from gl to screen co-ordinate
		float x = point.x + 1.5f;

		// After the shift, a touch at world x -0.5 or less picks the left lane, above -0.5 up to
		// 0.5 the middle lane, and above 0.5 the right lane. For example, x 0 becomes 1.5 and
		// picks the middle lane.
		if (x <= 1) {
			pumpkin.move(points[0]);
		} else if (x > 1 && x <= 2) {
			pumpkin.move(points[1]);
		} else if (x > 2) {
			pumpkin.move(points[2]);
		}

	}

	protected Stump generateNewStump() {

		return new Stump();

	}

	@Override
	public void ready() {
		super.ready();

	}

	private Stump getNewStump() {
		return stumpPool.obtain();
	}

	@Override
	protected void setup() {

		float offsetX = -1.5f;
		float offsetY = 2;

		// offset in x direction
		for (int i = 0; i < 3; i++) {
			Stump stump = getNewStump();
			// Stumps are laid out left to right, 0.1 apart. With a width of 1, their left edges
			// are at -1.5, -0.4 and 0.7.
			float x = offsetX + (0.1f + stump.dimension.x) * i;
			stump.setMove(0);
			stump.setPosition(x, offsetY);
			stump.setIndex(i);
			activeStumps.add(stump);
			stump.spawn();
		}
	}

	/**
	 * The pool creates stumps through generateNewStump, so a subclass can override that method to
	 * supply its own stump type.
	 */
	protected final Pool<Stump> stumpPool = new Pool<Stump>() {
		@Override
		protected Stump newObject() {
			return generateNewStump();
		}
	};

	protected final ArrayList<Stump> stumpList = new ArrayList<Stump>();

	@Override
	protected void looseGame() {
		super.looseGame();
		// Setting gameOver stops collision tests and attacks in update and starts the endTimer
		// countdown.
		gameOver = true;

	}

	@Override
	protected void finishGame() {
		if (gameListner != null) {
			gameListner.onSuccess();
		}

	}

	@Override
	public void dispose() {

		MemoryHelper.dispose(activeStumps, stumpPool);
	}

	@Override
	public void cleanUp() {

		MemoryHelper.cleanUp(activeStumps, stumpPool);
	}

	public GameObject getPlayer() {

		return pumpkin;
	}

	@Override
	public void load() {
		super.load();

	}

}
