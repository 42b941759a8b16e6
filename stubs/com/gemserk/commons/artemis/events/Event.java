/*
 * Replacement for the artemis commons Event (not served by any registry): an id and the object that
 * submitted it.
 */
package com.gemserk.commons.artemis.events;

public class Event {

	private final String id;
	private final Object source;

	public Event(String id, Object source) {
		this.id = id;
		this.source = source;
	}

	public String getId() {
		return id;
	}

	public Object getSource() {
		return source;
	}

}
