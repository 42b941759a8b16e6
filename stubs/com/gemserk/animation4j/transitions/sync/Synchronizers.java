/*
 * Replacement for the animation4j library's Synchronizers (not served by any registry): advances
 * every registered transition once per frame and drops the finished ones.
 */
package com.gemserk.animation4j.transitions.sync;

import com.gemserk.animation4j.transitions.Transition;

import java.util.ArrayList;

public class Synchronizers {

	private static final ArrayList<Transition<?>> transitions = new ArrayList<Transition<?>>();

	public static void transition(Transition<?> transition) {
		transitions.add(transition);
	}

	public static void synchronize(float deltaSeconds) {
		for (int i = transitions.size() - 1; i >= 0; i--) {
			Transition<?> transition = transitions.get(i);
			transition.update(deltaSeconds);
			if (transition.isFinished())
				transitions.remove(i);
		}
	}

}
