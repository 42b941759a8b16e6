/*
 * For each level from 1 to Levels.levelsCount(), stores a time under "time" plus the level and a
 * score under "score" plus the level; level 3, for example, uses time3 and score3. The profile is
 * read once and cached, and every update both replaces the cache and writes to storage.
 */
package nl.lorrilio.bubble.preference;

import com.badlogic.gdx.Preferences;

import nl.lorrilio.bubble.level.Levels;

/**
 * Keeps the player's profile in libGDX preferences, one time and one score per played level, so
 * progress survives a restart.
 */
public class GamePreferences {

	private final Preferences preferences;
	private PlayerProfile playerProfile;

	public GamePreferences(Preferences preferences) {
		this.preferences = preferences;
	}

	/**
	 * Loaded from the preferences on the first call, then kept.
	 */
	public PlayerProfile getCurrentPlayerProfile() {
		if (playerProfile == null) {
			playerProfile = new PlayerProfile();
			for (int level = 1; level <= Levels.levelsCount(); level++) {
				// Only the score key decides whether a level was played; a level without one stays
				// out of the profile.
				if (preferences.contains("score" + level)) {
					playerProfile.setLevelInformationForLevel(level, new PlayerProfile.LevelInformation(preferences.getFloat("time" + level),
							preferences.getLong("score" + level)));
				}
			}
		}
		return playerProfile;
	}

	public void updatePlayerProfile(PlayerProfile profile) {
		this.playerProfile = profile;
		for (int level = 1; level <= Levels.levelsCount(); level++) {
			PlayerProfile.LevelInformation levelInformation = profile.getLevelInformation(level);
			// Levels without information are skipped, so their stored keys are left as they were
			// rather than removed.
			if (levelInformation != null) {
				preferences.putFloat("time" + level, levelInformation.time);
				preferences.putLong("score" + level, levelInformation.score);
			}
		}
		// flush writes the puts to storage; until then they may not survive a restart.
		preferences.flush();
	}

}
