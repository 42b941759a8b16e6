/*
 * Checks how PlayerProfile merges the results of repeated plays of one level, and which levels
 * count as played.
 */
package nl.lorrilio.bubble.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PlayerProfileTest {

	@Test
	public void keepsTheBestTimeAndTheBestScoreApart() {
		// The first object stored for the level is kept and updated in place. The lower time and
		// the higher score are each kept on their own: (30, 100) then (25, 80) gives (25, 100),
		// and then (40, 120) gives (25, 120).
		PlayerProfile profile = new PlayerProfile();
		PlayerProfile.LevelInformation first = new PlayerProfile.LevelInformation(30f, 100);
		profile.setLevelInformationForLevel(3, first);
		profile.setLevelInformationForLevel(3, new PlayerProfile.LevelInformation(25f, 80));

		PlayerProfile.LevelInformation merged = profile.getLevelInformation(3);
		assertSame(first, merged);
		assertEquals(25f, merged.time, 0f);
		assertEquals(100, merged.score);

		profile.setLevelInformationForLevel(3, new PlayerProfile.LevelInformation(40f, 120));
		assertEquals(25f, merged.time, 0f);
		assertEquals(120, merged.score);
	}

	@Test
	public void onlyClearedLevelsCountAsPlayedButLevelsBelowOneAlwaysDo() {
		PlayerProfile profile = new PlayerProfile();
		// A fresh profile reports level 0 as played, so the check on the level before level 1
		// passes. Level 1 itself is not played until it is stored.
		assertTrue(profile.hasPlayedLevel(0));
		assertFalse(profile.hasPlayedLevel(1));
		profile.setLevelInformationForLevel(2, new PlayerProfile.LevelInformation(0, 5));
		// Storing level 1 after level 2 leaves the latest level played at 2, the highest one and
		// not the last one stored.
		profile.setLevelInformationForLevel(1, new PlayerProfile.LevelInformation(0, 5));
		assertTrue(profile.hasPlayedLevel(2));
		assertEquals(2, profile.getLatestLevelPlayed());
	}

}
