/*
 * Tracks a player's best time and score for each level number, plus the highest level number ever
 * recorded. setLevelInformationForLevel is the only writer: the first result for a level is stored
 * as given, and later results can only lower its time or raise its score.
 */
package nl.lorrilio.bubble.preference;

import java.util.HashMap;
import java.util.Map;

public class PlayerProfile {

	public static class LevelInformation {
		public float time;
		public long score;
		
		public LevelInformation(float time, long score) {
			this.time = time;
			this.score = score;
		}
	}
	
	private int latestLevelPlayed = 0;
	private Map<Integer, LevelInformation> levelsInformation = new HashMap<Integer, LevelInformation>();

	/**
	 * Levels zero and below count as played, though nothing is stored for them.
	 */
	public boolean hasPlayedLevel(int level) {
		if (level <= 0)
			return true;
		return levelsInformation.containsKey(level);
	}

	public int getLatestLevelPlayed() {
		return latestLevelPlayed;
	}

	public LevelInformation getLevelInformation(int level) {
		return levelsInformation.get(level);
	}

	public void setLevelInformationForLevel(int level, LevelInformation levelInformation) {
		if (level > latestLevelPlayed)
			latestLevelPlayed = level;

		// The stored object is updated in place: a stored 30s/100 given a new 25s/80 becomes
		// 25s/100.
		if (hasPlayedLevel(level)) {
			LevelInformation currentLevelInformation = getLevelInformation(level);
			
			float previousTime = currentLevelInformation.time;
			if (levelInformation.time < previousTime)
				currentLevelInformation.time = levelInformation.time;
			
			long score = currentLevelInformation.score;
			if (levelInformation.score > score)
				currentLevelInformation.score = levelInformation.score;
			
		} else {
			levelsInformation.put(level, levelInformation);
		}
	}

	public PlayerProfile() {
	}

}
