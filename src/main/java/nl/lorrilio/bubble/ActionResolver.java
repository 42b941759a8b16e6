/*
 * Game code calls these to show the leaderboard and submit a level's score without touching
 * platform classes.
 */
package nl.lorrilio.bubble;

/**
 * The game's way to reach the score service, which lives on the platform side.
 */
public interface ActionResolver {

	public void showScoreloop();

	public void submitScore(int level, int score);

}
