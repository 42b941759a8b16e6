/*
 * Replacement for the artemis commons TimerComponent (not served by any registry): a time value kept
 * with an entity.
 */
package com.gemserk.commons.artemis.components;

import com.artemis.Component;

public class TimerComponent extends Component {

	private final long time;

	public TimerComponent(long time) {
		this.time = time;
	}

	public long getTime() {
		return time;
	}

}
