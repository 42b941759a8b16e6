/*
 * Replacement for the componentsengine input library's button monitor (not served by any
 * registry): the state of a group of keys, polled once per update.
 */
package com.gemserk.componentsengine.input;

import com.badlogic.gdx.Input;

public class ButtonMonitor {

	private final Input input;
	private final int[] keys;
	private boolean pressed, released;

	ButtonMonitor(Input input, int[] keys) {
		this.input = input;
		this.keys = keys;
	}

	void update() {
		boolean down = false;
		for (int key : keys)
			down |= input.isKeyPressed(key);
		released = pressed && !down;
		pressed = down;
	}

	/**
	 * Whether one of the keys is down at the last update.
	 */
	public boolean isPressed() {
		return pressed;
	}

	/**
	 * Whether the last update found none of the keys down after one was down at the update before.
	 */
	public boolean isReleased() {
		return released;
	}

}
