/*
 * Extends ActionResolver with sign-in, achievement, leaderboard, sign-in result and sharing calls,
 * so the single platform object CoreGame receives serves all of them.
 */
package com.quadavo.pumpkinsmash;

public interface GoogleGameServices extends ActionResolver {
    public boolean getSignedInGPGS();

    public void loginGPGS();

    public void logoutGPGS();

    public void unlockAchievementGPGS(String achievementId);

    public void submitScoreGPGS(int score, String boardId);

    public void getLeaderboardGPGS(String leaderBoardID);

    public void getAchievementsGPGS();

    public void onSignInFailed();

    public void onSignInSucceeded();

    public void mainLeaderboard();

    public void facebookShare();

    public void twitterShare();

    public void showLeaderBoard();

    public void showLeaderBoard(String leaderBoardId);

    public void showShareDialog();
}
