/*
 * Builds the main menu stage. init, run from the constructor, creates the skinned buttons. Each
 * button's listener plays the click sound and then either calls an abstract hook that a subclass
 * implements, or toggles an audio preference and restyles its button. build reads the current
 * screen size, clears the stage and adds one full-screen Stack whose Table layers each align their
 * own content. It depends on the buttons that init has already created.
 */
package com.quadavo.pumpkinsmash.screens.stage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.quadavo.pumpkinsmash.game.Assets;
import com.quadavo.pumpkinsmash.util.AudioManager;
import com.quadavo.pumpkinsmash.util.GamePreferences;

public abstract class MainStage extends AbstractStage {

	private Button playButton, rateButton, moreButton;
	private Button helpButton, musicButton, soundButton, badgeButton, crownButton, shareButton;

	/**
	 * Screen height, read by build before the audio-line layer is built, because that layer's
	 * bottom padding is derived from it.
	 */
	private int height;

	public MainStage() {
		super();
		init();
	}

	/**
	 * Runs inside the constructor, so it runs before any subclass constructor body does. The hooks
	 * are only reached later, on a click. The music and sound buttons start with their "on" styles
	 * and are corrected at the end of this method.
	 */
	public void init() {
		playButton = new Button(Assets.instance.ui.skin, "play");
		playButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				AudioManager.instance.play(Assets.instance.sounds.click);
				onPlay();
			}
		});

		rateButton = new Button(Assets.instance.ui.skin, "rate");
		rateButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				AudioManager.instance.play(Assets.instance.sounds.click);
				onRateGame();
			}
		});

		moreButton = new Button(Assets.instance.ui.skin, "more");
		moreButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				AudioManager.instance.play(Assets.instance.sounds.click);
				onMoreGame();
			}
		});

		helpButton = new Button(Assets.instance.ui.skin, "help");
		helpButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				AudioManager.instance.play(Assets.instance.sounds.click);
				onHelp();
			}
		});

		musicButton = new Button(Assets.instance.ui.skin, "menumusicon");
		musicButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				AudioManager.instance.play(Assets.instance.sounds.click);
				// The preference is toggled before the restyle so that checkMusicState reads the
				// new value.
				GamePreferences.instance.toggleMusic();
				checkMusicState();
			}
		});

		soundButton = new Button(Assets.instance.ui.skin, "menusoundon");
		soundButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				AudioManager.instance.play(Assets.instance.sounds.click);
				GamePreferences.instance.toggleSound();
				checkSoundState();
			}
		});

		badgeButton = new Button(Assets.instance.ui.skin, "badge");
		badgeButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				AudioManager.instance.play(Assets.instance.sounds.click);
				onAchievement();
			}
		});
		crownButton = new Button(Assets.instance.ui.skin, "crown");
		crownButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				AudioManager.instance.play(Assets.instance.sounds.click);
				onLeaderBoard();
			}
		});
		shareButton = new Button(Assets.instance.ui.skin, "sharebutton");
		shareButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				AudioManager.instance.play(Assets.instance.sounds.click);
				onShareDialog();
			}
		});

		// Applies the stored preferences, so the buttons show "off" styles when audio was already
		// disabled.
		checkSoundState();
		checkMusicState();
	}
	
	public void build() {
		// The size is read on every build, so a later call lays the layers out for the screen size
		// current at that moment.
		height = Gdx.graphics.getHeight();
		Table layerAudio = buildAudioControl();

		// Clearing first means that a repeated build replaces the layers instead of adding a
		// second stack over the first.
		clear();
		Stack stack = new Stack();
		addActor(stack);
		stack.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		// A Stack draws its children in the order they are added, so the vertical line is at the
		// bottom and the bottom button row is on top.
		stack.add(buildPlayLineLayerLayer());
		stack.add(buildAudioLinesTopLayerLayer());
		stack.add(layerAudio);
		stack.add(buildPlayButtonLayerLayer());
		stack.add(buildRateButtonLayerLayer());
		stack.add(buildMoreButtonLayerLayer());
		stack.add(buildButtomButtonLayer());
	}

    private Actor buildMoreButtonLayerLayer() {
        Table layer = new Table();
        layer.center().left();
        layer.add(moreButton).padLeft(30).padTop(450);
        return layer;
    }

    private Table buildRateButtonLayerLayer() {
        Table layer = new Table();
        layer.center().left();
        // The padding is 30 on the left, and a bottom padding of 450 lifts the button above the
        // centre line. The "more" button uses a top padding of 450 to sit the same distance below
        // it.
        layer.add(rateButton).padLeft(10 * 3).padBottom(150 * 3);
        return layer;
    }

    private Table buildPlayButtonLayerLayer() {
		Table layer = new Table();
		layer.center().left();
		// The left padding is 5 pixels, so the play button sits almost against the left edge, over
		// the line drawn at 100.
		layer.add(playButton).padLeft(15 - 10);
		return layer;
	}
	
	private Table buildPlayLineLayerLayer() {
		Image line = new Image(Assets.instance.ui.skin, "vline");

		Table layer = new Table();
		layer.center().left();
		layer.add(line).padLeft(100);
		return layer;
	}
	
	/**
	 * Protected, so a subclass can replace the bottom row. The four buttons share one row, each
	 * with 15 pixels of right padding.
	 */
	protected Table buildButtomButtonLayer() {
		Table layer = new Table();
		layer.bottom().right();
		layer.row();
		layer.add(helpButton).left().padRight(15);
		layer.add(crownButton).left().padRight(15);
		layer.add(badgeButton).left().padRight(15);
		layer.add(shareButton).left().padRight(15);
		layer.padBottom(15);
		return layer;
	}

	private Table buildAudioLinesTopLayerLayer() {
		Image line = new Image(Assets.instance.ui.skin, "vline");
		Image line2 = new Image(Assets.instance.ui.skin, "vline");

		Table layer = new Table();
		layer.top().right();
		layer.row();
		// The bottom padding is the height minus 53, for example 747 on an 800-pixel screen. The
		// right paddings are 108 for this line and 54 for the next one.
		layer.add(line).left().padRight(36 * 3).padBottom(height - 15 - 38);
		layer.add(line2).left().padRight(36 * 1.5f).padBottom(height - 15 - 38);
		return layer;
	}
	
	private Table buildAudioControl() {
		Table layer = new Table();
		layer.top().right();
		layer.row();
		layer.add(musicButton).left().padRight(15);
		layer.add(soundButton).left().padRight(10);
		// This top padding of 15 is the same 15 that the line layer subtracts from the height.
		layer.padTop(15);
		return layer;
	}
	
	/**
	 * Looks the style up in the skin by name each time, based on the current sound preference.
	 */
	private void checkSoundState() {
		if (GamePreferences.instance.isSoundOn()){
			soundButton.setStyle(Assets.instance.ui.skin.get("menusoundon", Button.ButtonStyle.class));
		}else{
			soundButton.setStyle(Assets.instance.ui.skin.get("menusoundoff", Button.ButtonStyle.class));
		}
	}

	protected void checkMusicState() {
		if (GamePreferences.instance.isMusicOn()){
			musicButton.setStyle(Assets.instance.ui.skin.get("menumusicon", Button.ButtonStyle.class));
		}else{
			musicButton.setStyle(Assets.instance.ui.skin.get("menumusicoff", Button.ButtonStyle.class));
		}
	}

	@Override
	public boolean keyDown(int keyCode) {
		// PLAY SOUND
		if (keyCode == Input.Keys.BACK || keyCode == Input.Keys.DEL) {
			AudioManager.instance.play(Assets.instance.sounds.click);
		}
		return super.keyDown(keyCode);
	}
	
	@Override
	public Texture getBackground() {
		return Assets.instance.assetBackgroundTexture.mainbackground;
	}
	
	/**
	 * Each hook is called after the click sound has played.
	 */
	public abstract void onPlay();
	public abstract void onRateGame();
	public abstract void onMoreGame();
	public abstract void onHelp();
	public abstract void onLeaderBoard();
	public abstract void onAchievement();
	public abstract void onShareDialog();
}
