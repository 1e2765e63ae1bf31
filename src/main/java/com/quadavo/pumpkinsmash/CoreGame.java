/*
 * Runs startup and forwards platform requests. create copies the screen size into Constants, shows
 * a LoadingScreen and then queues assets through Assets.init. When that screen reports completion,
 * onLoadComplete builds the asset groups and calls loadLevelSelectScreen. That method loads
 * preferences, starts music, shows MainScreen, asks for sign-in when none is active and plays a
 * random laugh. The remaining methods hand calls straight to the GoogleGameServices object given
 * to the constructor.
 */
package com.quadavo.pumpkinsmash;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.assets.AssetManager;
import com.quadavo.pumpkinsmash.game.Assets;
import com.quadavo.pumpkinsmash.game.DirectedGame;
import com.quadavo.pumpkinsmash.screens.LoadingScreen;
import com.quadavo.pumpkinsmash.screens.MainScreen;
import com.quadavo.pumpkinsmash.util.AudioManager;
import com.quadavo.pumpkinsmash.util.Constants;
import com.quadavo.pumpkinsmash.util.GamePreferences;
import com.quadavo.pumpkinsmash.util.MathEx;

public class CoreGame extends DirectedGame {

    /**
     * Set once in the constructor; every forwarding method below calls into it.
     */
    private GoogleGameServices actionResolver;

    public CoreGame(GoogleGameServices actionResolver) {
        this.actionResolver = actionResolver;
    }

    @Override
    public void create() {
        // Set Libgdx log level to DEBUG
        Gdx.app.setLogLevel(Application.LOG_DEBUG);

        // Set the platform specific values to the constants class
        Constants.VIEWPORT_GUI_WIDTH = Gdx.graphics.getWidth();
        Constants.VIEWPORT_GUI_HEIGHT = Gdx.graphics.getHeight();

        // Show the loading screen while assets load
        LoadingScreen loadingScreen = new LoadingScreen(this) {
            @Override
            public void onLoadComplete() {
                // Assets.loadAssets fetches from the AssetManager, which fails for files not yet
                // loaded, so it must wait for this completion callback.
                Assets.instance.loadAssets();

                loadLevelSelectScreen();
            }

			@Override
			public InputProcessor getInputProcessor() {
				// The loading screen supplies no input processor.
				return null;
			}
        };

        // The screen is set before Assets.init queues any file, so it is current from the first
        // frame of loading.
        setScreen(loadingScreen, null);

        // Start loading assets
        Assets.instance.init(new AssetManager());

    }

    /**
     * Reads Assets music and sounds, which exist only after loadAssets, so it must run after
     * loading completes.
     */
    public void loadLevelSelectScreen() {
        // Load saved user settings
        GamePreferences.instance.load();

        AudioManager.instance.play(Assets.instance.music.song01);
        setScreen(new MainScreen(this), null);

        if (!getSignedInGPGS())
            loginGPGS();

        playStartupSound();
    }

    private void playStartupSound() {
        // Each case plays one laugh; a result other than 0 or 1 matches no case and plays nothing.
        switch (MathEx.randInt(0, 1)) {
            case 0:
                AudioManager.instance.play(Assets.instance.sounds.laugh1);
                break;
            case 1:
                AudioManager.instance.play(Assets.instance.sounds.laugh2);
                break;
        }
    }

    @Override
    public void dispose() {
        // Assets.dispose frees the manager plus the fonts and skin created outside it.
        Assets.instance.dispose();
    }

    public void showAdd() {
        actionResolver.showInterstital();

    }

    public void loadAd() {
        actionResolver.loadInterstital();

    }

    /**
     * Resetting AdsManager to NEW makes its next loadAd succeed whatever the timer holds, before
     * the platform is asked to load.
     */
    public void forceLoadAd() {
        AdsManager.instance.forceNew();
        actionResolver.loadInterstital();
    }

    public void moreGames() {
        actionResolver.moreGames();
    }

    public void rateGames() {
        actionResolver.rateGame();
    }

    public void showAdBanner() {
        actionResolver.showAdBanner();
    }

    public void hideAdBanner() {
        actionResolver.hideAdBanner();
    }

    public boolean getSignedInGPGS() {
        return actionResolver.getSignedInGPGS();
    }

    public void loginGPGS() {
        actionResolver.loginGPGS();
    }

    public void unlockAchievementGPGS(String achievementID) {
        actionResolver.unlockAchievementGPGS(achievementID);
    }

    public void submitScoreGPGS(int score, String boardId) {
        actionResolver.submitScoreGPGS(score, boardId);
    }

    public void showLeaderBoard() {
        actionResolver.showLeaderBoard();
    }

    public void showLeaderBoard(String leaderBaordId) {
        actionResolver.showLeaderBoard(leaderBaordId);
    }

    /**
     * Forwards to getAchievementsGPGS, the platform method that matches this call.
     */
    public void showAchievements() {
        actionResolver.getAchievementsGPGS();
    }

    public void facebookShare() {
        actionResolver.facebookShare();
    }

    public void twitterShare() {
        actionResolver.twitterShare();
    }

    public void showShareDialog() {
        actionResolver.showShareDialog();
    }

    public void rateAndShareStartup() {
        actionResolver.rateAndShareStartup();
    }

}
