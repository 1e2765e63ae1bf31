/*
 * Checks two rules without starting the game: when AdsManager lets an ad load or show, and which
 * achievement a score earns.
 */
package com.quadavo.pumpkinsmash;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class RulesTest {

	@Test
	void adsLoadAtOnceThenOnlyFortyFiveSecondsAfterTheLastShown() {
		AdsManager ads = AdsManager.instance;
		assertFalse(ads.showAd());
		assertTrue(ads.loadAd());
		assertFalse(ads.loadAd());
		assertTrue(ads.showAd());
		// 44 s after the last ad was shown is still too early; one more second opens loading
		// again.
		ads.update(44);
		assertFalse(ads.loadAd());
		ads.update(1);
		assertTrue(ads.loadAd());
		assertTrue(ads.showAd());
		// forceNew allows a load at once, even right after an ad was shown.
		ads.forceNew();
		assertTrue(ads.loadAd());
	}

	@Test
	void achievementTiersChangeAtTheirEdges() {
		// Each tier starts exactly at its lower edge: 10, 20, 100, 500 and 1000.
		assertNull(Awards.getAchievementID(9));
		assertEquals(Awards.BRONZE_PUMPKINS, Awards.getAchievementID(10));
		assertEquals(Awards.BRONZE_PUMPKINS, Awards.getAchievementID(19));
		assertEquals(Awards.SILVER_PUMPKINS, Awards.getAchievementID(20));
		assertEquals(Awards.SILVER_PUMPKINS, Awards.getAchievementID(99));
		assertEquals(Awards.GOLDEN_PUMPKINS, Awards.getAchievementID(100));
		assertEquals(Awards.GOLDEN_PUMPKINS, Awards.getAchievementID(499));
		assertEquals(Awards.PLATINUM_PUMPKINS, Awards.getAchievementID(500));
		assertEquals(Awards.PLATINUM_PUMPKINS, Awards.getAchievementID(999));
		assertEquals(Awards.DIAMOND_PUMPKINS, Awards.getAchievementID(1000));
	}
}
