/*
 * Replacement for the artemis commons AliveComponent (not served by any registry): seconds an entity
 * has left before AliveSystem deletes it.
 */
package com.gemserk.commons.artemis.components;

import com.artemis.Component;

public class AliveComponent extends Component {

	private float time;

	public AliveComponent(float seconds) {
		this.time = seconds;
	}

	public float getTime() {
		return time;
	}

	public void setTime(float time) {
		this.time = time;
	}

}
