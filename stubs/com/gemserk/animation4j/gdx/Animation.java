/*
 * Replacement for animation4j's libGDX Animation (not served by any registry): sprite frames shown
 * one after another, each for the same time, once or looping.
 */
package com.gemserk.animation4j.gdx;

import com.badlogic.gdx.graphics.g2d.Sprite;

public class Animation {

	private final Sprite[] frames;

	private final float frameTime;

	private final boolean loop;

	private float time;

	private boolean playing = true;

	/**
	 * @param frameTime
	 *            how long each frame shows, in ms.
	 */
	public Animation(Sprite[] frames, int frameTime, boolean loop) {
		this.frames = frames;
		this.frameTime = frameTime;
		this.loop = loop;
	}

	/**
	 * Advances the animation by delta ms; a non looping one stops on its last frame.
	 */
	public void update(float delta) {
		if (!playing)
			return;
		time += delta;
		float duration = frameTime * frames.length;
		if (time < duration)
			return;
		if (loop)
			time %= duration;
		else
			playing = false;
	}

	public int getCurrentFrameIndex() {
		return Math.min((int) (time / frameTime), frames.length - 1);
	}

	public Sprite getCurrentFrame() {
		return frames[getCurrentFrameIndex()];
	}

	/**
	 * False once a non looping animation has shown its last frame for its whole time.
	 */
	public boolean isPlaying() {
		return playing;
	}

}
