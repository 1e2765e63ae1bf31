package com.quadavo.pumpkinsmash.desktop;

import com.badlogic.gdx.Gdx;
import com.quadavo.pumpkinsmash.AdsManager;
import com.quadavo.pumpkinsmash.GoogleGameServices;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * STAND-IN, not the real services. On a phone the game reaches Google Play Games (sign-in,
 * achievements, leaderboards), an ad network, the store's rating and more-games pages and the
 * share sheet. None of them exists on the desktop, so this class reaches nothing: it logs every
 * call, keeps whether the player is signed in, the achievements unlocked and the best score of
 * each board, and paces interstitials through the game's own AdsManager.
 */
public class DesktopGameServices implements GoogleGameServices {

	private static final String TAG = "Services";

	private boolean signedIn;
	private final Set<String> achievements = new LinkedHashSet<String>();
	private final Map<String, Integer> bestScores = new TreeMap<String, Integer>();

	private void log(String message) {
		Gdx.app.log(TAG, message);
	}

	@Override
	public void moreGames() {
		log("moreGames");
	}

	@Override
	public void rateGame() {
		log("rateGame");
	}

	@Override
	public void loadInterstital() {
		log("loadInterstital: " + (AdsManager.instance.loadAd() ? "loaded" : "not loaded"));
	}

	@Override
	public void showInterstital() {
		log("showInterstital: " + (AdsManager.instance.showAd() ? "shown" : "none loaded"));
	}

	@Override
	public void showOrLoadInterstital() {
		if (AdsManager.instance.isAdLoaded())
			showInterstital();
		else
			loadInterstital();
	}

	@Override
	public void rateAndShareStartup() {
		log("rateAndShareStartup");
	}

	@Override
	public void showAdBanner() {
		log("banner shown");
	}

	@Override
	public void hideAdBanner() {
		log("banner hidden");
	}

	@Override
	public boolean getSignedInGPGS() {
		return signedIn;
	}

	@Override
	public void loginGPGS() {
		log("loginGPGS");
		signedIn = true;
		onSignInSucceeded();
	}

	@Override
	public void logoutGPGS() {
		log("logoutGPGS");
		signedIn = false;
	}

	@Override
	public void unlockAchievementGPGS(String achievementId) {
		achievements.add(achievementId);
		log("unlockAchievementGPGS: " + achievementId);
	}

	@Override
	public void submitScoreGPGS(int score, String boardId) {
		bestScores.merge(boardId, score, Math::max);
		log("submitScoreGPGS: " + score + " to " + boardId);
	}

	@Override
	public void getLeaderboardGPGS(String leaderBoardID) {
		log("leaderboard " + leaderBoardID + ": best " + bestScores.get(leaderBoardID));
	}

	@Override
	public void getAchievementsGPGS() {
		log("achievements unlocked: " + achievements);
	}

	@Override
	public void onSignInFailed() {
		log("sign-in failed");
	}

	@Override
	public void onSignInSucceeded() {
		log("sign-in succeeded");
	}

	@Override
	public void mainLeaderboard() {
		log("mainLeaderboard");
	}

	@Override
	public void facebookShare() {
		log("facebookShare");
	}

	@Override
	public void twitterShare() {
		log("twitterShare");
	}

	@Override
	public void showLeaderBoard() {
		log("leaderboards: " + bestScores);
	}

	@Override
	public void showLeaderBoard(String leaderBoardId) {
		getLeaderboardGPGS(leaderBoardId);
	}

	@Override
	public void showShareDialog() {
		log("showShareDialog");
	}
}
