package com.quadavo.pumpkinsmash.screens.stage;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

/**
 * A stage in screen pixels that draws its background stretched over the whole stage beneath its
 * actors.
 */
public abstract class AbstractStage extends Stage {

	public AbstractStage() {
		super(new ScreenViewport());
	}

	public abstract Texture getBackground();

	@Override
	public void draw() {
		getViewport().apply();
		Batch batch = getBatch();
		batch.setProjectionMatrix(getCamera().combined);
		batch.begin();
		batch.draw(getBackground(), 0, 0, getWidth(), getHeight());
		batch.end();
		super.draw();
	}
}
