/*
 * Replacement for the gemserk gdx commons TimeStepProviderGameStateImpl (not served by any
 * registry): the alpha of a game state.
 */
package com.gemserk.commons.gdx.time;

import com.gemserk.commons.gdx.GameStateImpl;

public class TimeStepProviderGameStateImpl implements TimeStepProvider {

	private final GameStateImpl gameState;

	public TimeStepProviderGameStateImpl(GameStateImpl gameState) {
		this.gameState = gameState;
	}

	@Override
	public float getAlpha() {
		return gameState.getAlpha();
	}

}
