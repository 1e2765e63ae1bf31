package com.quadavo.pumpkinsmash.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.pumpkinsmash.game.Assets;
import com.quadavo.pumpkinsmash.game.objects.GameObject;

/**
 * Draws "Score:" and "Best:" text with the big default font at y 0. The lifecycle methods are
 * empty, so the setters only store values, and the text shows them on the next render.
 */
public class ScoreDisplay extends GameObject {

	private int score;
	private int bestScore;
	
	public ScoreDisplay() {
		dimension = new Vector2(60, 60);
		scale = new Vector2(1, -1);
		score = 0;
		bestScore = 0;
	}
	
	protected void updateLifeSpan() {
	}

	public void spawn() {
	}

	public TextureRegion getTexture() {
		return null;
	}

	public void destroy() {
	}

	public void update(float deltaTime) {
	}
	
	public void render(SpriteBatch batch){
		renderScore(batch);
		renderBestScore(batch);
	}

	private void renderScore(SpriteBatch batch) {
		Assets.instance.fonts.defaultBig.draw(batch, "Score: " + score,
				10, 0);
	}

	public void renderBestScore(SpriteBatch batch) {
		// The right label starts 180 pixels from the right edge, for example x 300 on a
		// 480-pixel-wide screen.
		float x = Gdx.graphics.getWidth() - (60 * 3);
		Assets.instance.fonts.defaultBig.draw(batch, "Best: " + bestScore,
				x, 0);
	}
	
	@Override
	protected void cleanUp() {
	}
	
	public void setScore(int value){
		score = value;
	}
	
	public void setBestScore(int value){
		bestScore = value;
	}

}
