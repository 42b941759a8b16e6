/*
 * Lazily created, process-wide game state holding a game-over flag and a time value; instance
 * builds it on the first call, without any locking.
 */
package nl.lorrilio.bubble.gamestate;

public class GameData {

	private static GameData gameData;
	public boolean gameOver;
	public long time;

	public static GameData instance() {
		if (gameData == null) {
			gameData = new GameData();
		}
		return gameData;
	}

	public boolean isGameOver() {
		return gameOver;
	}

	public void setGameOver(boolean gameOver) {
		this.gameOver = gameOver;
	}

}
