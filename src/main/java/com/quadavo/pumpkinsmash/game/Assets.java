/*
 * Loads and holds the game's textures, sounds, music and fonts in two phases through one shared
 * instance. init records an AssetManager, sets this object as its error listener and queues the
 * atlases, background JPEGs, sounds and music. Once the manager has finished, loadAssets fetches
 * the loaded objects into the inner group classes. Fonts and the UI skin are read straight from
 * files instead of through the manager. dispose frees the manager and those separately created
 * objects.
 */
package com.quadavo.pumpkinsmash.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetErrorListener;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureLoader.TextureParameter;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Disposable;
import com.quadavo.pumpkinsmash.util.Constants;
import com.quadavo.pumpkinsmash.util.Log;

public class Assets implements Disposable, AssetErrorListener {

    public static final Assets instance = new Assets();
    /**
     * Set by init; loadAssets and AssetBackgroundTexture read it, so init must run first.
     */
    public AssetManager assetManager;

    /**
     * Every group field stays null until loadAssets runs, which is why dispose checks fonts and ui
     * before using them.
     */
    public AssetGame assetGame;
    public AssetUI ui;
    public AssetSounds sounds;
    public AssetMusic music;
    public AssetFonts fonts;
    public AssetBackgroundTexture assetBackgroundTexture;


    /**
     * Private, so instance is the only Assets; nothing loads until init is called.
     */
    private Assets() {

    }

    /**
     * Non-static inner class: its constructor reads the enclosing object's assetManager, so it can
     * only be built after init has run and the six JPEGs have loaded.
     */
    public class AssetBackgroundTexture {
        public final Texture mainbackground;
        public final Texture gamebackground;
        public final Texture failurebackground;
        public final Texture successbackground;
        public final Texture instruction;
        public final Texture winterbackground;


        public AssetBackgroundTexture() {
            // Each path must match one queued in init exactly; AssetManager.get throws for a name
            // that was not loaded.
            mainbackground = assetManager.get("data/mainbackground.jpg", Texture.class);
            gamebackground = assetManager.get("data/gamebackground.jpg", Texture.class);
            failurebackground = assetManager.get("data/failurebackground.jpg", Texture.class);
            successbackground = assetManager.get("data/successbackground.jpg", Texture.class);
            instruction = assetManager.get("data/instruction.jpg", Texture.class);
            winterbackground = assetManager.get("data/winterbackground.jpg", Texture.class);

            // Sets magnification to Linear as well; init's loader parameter only set the
            // minification filter.
            setupImage(mainbackground);
            setupImage(gamebackground);
            setupImage(failurebackground);
            setupImage(successbackground);
            setupImage(instruction);
            setupImage(winterbackground);

        }

        protected void setupImage(Texture texture) {
            texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        }
    }

    public class AssetFeather {
        public final AtlasRegion feather;

        public AssetFeather(TextureAtlas atlas) {
            feather = atlas.findRegion("item_feather");
        }
    }

    public class AssetGame {
        public final AtlasRegion candystump;
        public final AtlasRegion bell;
        public final AtlasRegion pumpkin1;
        public final AtlasRegion pumpkin2;
        public final AtlasRegion pumpkinsmashed;
        public final AtlasRegion startindicator;
        public final AtlasRegion halloweenfloor;
        public final AtlasRegion desertfloor;
        public final AtlasRegion winterfloor;
        public final AtlasRegion indicatortext;
        public final AtlasRegion splash1;
        public final AtlasRegion splash2;
        public final AtlasRegion splash3;
        public final AtlasRegion splash4;
        public final AtlasRegion splash5;
        public final AtlasRegion splash6;
        public final AtlasRegion splash7;


        /**
         * Regions are looked up by name; findRegion returns null for a missing name, so a wrong
         * name shows up later as a null field, not here.
         */
        public AssetGame(TextureAtlas atlas) {
            candystump = atlas.findRegion("candystump");
            bell = atlas.findRegion("bell");
            pumpkin1 = atlas.findRegion("pumpkin1");
            pumpkin2 = atlas.findRegion("pumpkin2");
            pumpkinsmashed = atlas.findRegion("pumpkinsmashed");
            startindicator = atlas.findRegion("startindicator");
            halloweenfloor = atlas.findRegion("halloweenfloor");
            desertfloor = atlas.findRegion("desertfloor");
            winterfloor = atlas.findRegion("winterfloor");
            indicatortext = atlas.findRegion("indicatortext");
            splash1 = atlas.findRegion("splash1");
            splash2 = atlas.findRegion("splash2");
            splash3 = atlas.findRegion("splash3");
            splash4 = atlas.findRegion("splash4");
            splash5 = atlas.findRegion("splash5");
            splash6 = atlas.findRegion("splash6");
            splash7 = atlas.findRegion("splash7");
        }
    }

    public class AssetSounds {
        public final Sound click;
        public final Sound success;
        public final Sound failure;
        public final Sound hit;
        public final Sound loose;
        public final Sound jump;
        public final Sound stump;
        public final Sound score;
        public final Sound splat;
        public final Sound laugh1;
        public final Sound laugh2;


        /**
         * Lookup is by path, so the order need not follow init, but each path must have been
         * queued there.
         */
        public AssetSounds(AssetManager am) {
            click = am.get("sounds/click.mp3", Sound.class);
            success = am.get("sounds/success.mp3", Sound.class);
            failure = am.get("sounds/failure.mp3", Sound.class);
            hit = am.get("sounds/hit.mp3", Sound.class);
            loose = am.get("sounds/loose.mp3", Sound.class);
            jump = am.get("sounds/jump.mp3", Sound.class);

            stump = am.get("sounds/stump.mp3", Sound.class);
            score = am.get("sounds/score.mp3", Sound.class);
            splat = am.get("sounds/splat.mp3", Sound.class);

            laugh1 = am.get("sounds/laugh1.mp3", Sound.class);
            laugh2 = am.get("sounds/laugh2.mp3", Sound.class);
        }
    }

    public class AssetUI {
        public final Skin skin;
        public final AtlasRegion pausebutton;
        public final AtlasRegion playbutton;
        public final AtlasRegion musicon;
        public final AtlasRegion musicoff;
        public final AtlasRegion soundoff;
        public final AtlasRegion soundon;
        public final Image pausebackground;


        /**
         * The atlas argument is the objects atlas that loadAssets passes in, so the button and
         * toggle regions come from it; only the skin reads the UI atlas, through its own
         * TextureAtlas built from that path rather than the manager's copy.
         */
        public AssetUI(TextureAtlas atlas) {
            skin = new Skin(Gdx.files.internal(Constants.SKIN_UI), new TextureAtlas(Constants.TEXTURE_ATLAS_UI));

            pausebutton = atlas.findRegion("pausebutton");
            playbutton = atlas.findRegion("playbutton");
            musicon = atlas.findRegion("musicon");
            musicoff = atlas.findRegion("musicoff");
            soundoff = atlas.findRegion("soundoff");
            soundon = atlas.findRegion("soundon");
            // Built from a drawable named pausebackground in the skin, so it depends on the skin
            // loading first.
            pausebackground = new Image(skin, "pausebackground");

        }
    }

    public class AssetFonts {
        public final BitmapFont defaultSmall;
        public final BitmapFont defaultNormal;
        public final BitmapFont defaultBig;

        /**
         * Read straight from font files rather than through the manager; the true argument flips
         * glyphs for a y-down camera.
         */
        public AssetFonts() {
            defaultSmall = new BitmapFont(
                    Gdx.files.internal("images/fonts/skranji-20.fnt"), true);
            defaultNormal = new BitmapFont(
                    Gdx.files.internal("images/fonts/skranji-22.fnt"), true);
            defaultBig = new BitmapFont(
                    Gdx.files.internal("images/fonts/skranji-25.fnt"), true);
            // Set texture filter for smooth font rendering
            defaultSmall.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            // Each font gets the same linear filter, so all three sizes scale smoothly.
            defaultNormal.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            defaultBig.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        }
    }

    public class AssetMusic {
        public final Music song01;

        /**
         * The path must match the music file queued in init.
         */
        public AssetMusic(AssetManager am) {
            song01 = am.get("music/main_track.mp3", Music.class);
        }
    }

    /**
     * Only queues work; nothing can be fetched until the manager has finished, after which
     * loadAssets must be called.
     */
    public void init(AssetManager assetManager) {
        // set asset manager
        TextureParameter param = new TextureParameter();
        // Used only by the six background loads; the atlases and audio use default loader
        // settings.
        param.minFilter = Texture.TextureFilter.Linear;
        param.genMipMaps = true;
        this.assetManager = assetManager;

        // Load failures reach error below, which logs the file name.
        assetManager.setErrorListener(this);
        assetManager.load(Constants.TEXTURE_ATLAS_OBJECTS, TextureAtlas.class);
        assetManager.load(Constants.TEXTURE_ATLAS_UI, TextureAtlas.class);

        assetManager.load("data/mainbackground.jpg", Texture.class, param);
        assetManager.load("data/gamebackground.jpg", Texture.class, param);
        assetManager.load("data/failurebackground.jpg", Texture.class, param);
        assetManager.load("data/successbackground.jpg", Texture.class, param);
        assetManager.load("data/instruction.jpg", Texture.class, param);
        assetManager.load("data/winterbackground.jpg", Texture.class, param);

        assetManager.load("sounds/click.mp3", Sound.class);
        assetManager.load("sounds/success.mp3", Sound.class);
        assetManager.load("sounds/failure.mp3", Sound.class);
        assetManager.load("sounds/hit.mp3", Sound.class);
        assetManager.load("sounds/loose.mp3", Sound.class);
        assetManager.load("sounds/jump.mp3", Sound.class);
        assetManager.load("sounds/score.mp3", Sound.class);

        assetManager.load("sounds/stump.mp3", Sound.class);
        assetManager.load("sounds/splat.mp3", Sound.class);

        assetManager.load("sounds/laugh1.mp3", Sound.class);
        assetManager.load("sounds/laugh2.mp3", Sound.class);

        assetManager.load("music/main_track.mp3", Music.class);
    }

    public void loadAssets() {
        // The untyped get works because the atlas was queued under this exact name; it fails if
        // loading has not completed.
        TextureAtlas atlas = assetManager.get(Constants.TEXTURE_ATLAS_OBJECTS);
        // Regions share their atlas page textures, so filtering each page covers every region
        // handed out below.
        for (Texture t : atlas.getTextures())
            t.setFilter(TextureFilter.Linear, TextureFilter.Linear);

        // Fonts and backgrounds come first, then the groups that take the atlas or the manager;
        // each constructor reads only what it is given or what is already loaded.
        fonts = new AssetFonts();
        assetBackgroundTexture = new AssetBackgroundTexture();
        // create game resource objects
        ui = new AssetUI(atlas);
        assetGame = new AssetGame(atlas);
        sounds = new AssetSounds(assetManager);
        music = new AssetMusic(assetManager);
    }

    @Override
    public void dispose() {
        // Disposing the manager frees everything it loaded. The fonts and the skin with its atlas
        // were created outside it and need their own dispose, once loadAssets has made them.
        assetManager.dispose();
        if (fonts != null) {
            fonts.defaultSmall.dispose();
            fonts.defaultNormal.dispose();
            fonts.defaultBig.dispose();
        }
        if (ui != null)
            ui.skin.dispose();
    }

    @Override
    public void error(AssetDescriptor asset, Throwable throwable) {
        // Logs the failing file instead of throwing; a later get for that file then fails.
        Log.debug("", "Couldn't load asset '" + asset.fileName + "'");
    }
}
