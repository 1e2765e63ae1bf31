/*
 * Holds achievement and leaderboard identifiers and picks the achievement tier for a score.
 */
package com.quadavo.pumpkinsmash;

public class Awards {
    public static String BRONZE_PUMPKINS = "YOUR_BRONZE_ACHIEVEMENT_ID";
    public static String SILVER_PUMPKINS = "YOUR_SILVER_ACHIEVEMENT_ID";
    public static String GOLDEN_PUMPKINS = "YOUR_GOLDEN_ACHIEVEMENT_ID";
    public static String PLATINUM_PUMPKINS = "YOUR_PLATINUM_ACHIEVEMENT_ID";
    public static String DIAMOND_PUMPKINS = "YOUR_DIAMOND_ACHIEVEMENT_ID";
    public static String MAIN_LEADERBOARD = "YOUR_MAIN_LEADERBOARD_ID";

    /**
     * Each range includes its lower bound and excludes its upper one, so exactly one tier matches
     * from 10 up: 99 gives silver, 100 gives golden, and anything below 10, negatives included,
     * returns null.
     */
    public static String getAchievementID(int score) {
        if (score >= 10 && score < 20) return BRONZE_PUMPKINS;
        if (score >= 20 && score < 100) return SILVER_PUMPKINS;
        if (score >= 100 && score < 500) return GOLDEN_PUMPKINS;
        if (score >= 500 && score < 1000) return PLATINUM_PUMPKINS;
        if (score >= 1000) return DIAMOND_PUMPKINS;
        return null;
    }
}
