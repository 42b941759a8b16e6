/*
 * Replacement for the gemserk gdx commons GameStateImpl (not served by any registry): base of the
 * game's screens. The game calls the life cycle methods (no-ops here) and sets the frame time and
 * the parameters handed over by a transition.
 */
package com.gemserk.commons.gdx;

import com.gemserk.componentsengine.utils.Parameters;
import com.gemserk.componentsengine.utils.ParametersWrapper;

public class GameStateImpl {

	private float delta;

	private float alpha = 1f;

	private Parameters parameters = new ParametersWrapper();

	public void init() {
	}

	public void update() {
	}

	public void render() {
	}

	public void resume() {
	}

	public void pause() {
	}

	public void show() {
	}

	public void hide() {
	}

	public void dispose() {
	}

	/**
	 * The length of the current frame, in seconds.
	 */
	public float getDelta() {
		return delta;
	}

	/**
	 * The length of the current frame, rounded to whole ms.
	 */
	public int getDeltaInMs() {
		return Math.round(delta * 1000f);
	}

	public void setDelta(float seconds) {
		delta = seconds;
	}

	/**
	 * How far, 0 to 1, rendering stands between the last update and the next one.
	 */
	public float getAlpha() {
		return alpha;
	}

	public void setAlpha(float alpha) {
		this.alpha = alpha;
	}

	public Parameters getParameters() {
		return parameters;
	}

	public void setParameters(Parameters parameters) {
		this.parameters = parameters;
	}

}
