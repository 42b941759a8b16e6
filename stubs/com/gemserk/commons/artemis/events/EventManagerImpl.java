/*
 * Replacement for the artemis commons EventManagerImpl (not served by any registry).
 */
package com.gemserk.commons.artemis.events;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventManagerImpl implements EventManager {

	private List<Event> queue = new ArrayList<Event>();
	private final Map<String, List<EventListener>> listeners = new HashMap<String, List<EventListener>>();

	@Override
	public void submit(String id, Object source) {
		queue.add(new Event(id, source));
	}

	@Override
	public void register(String id, EventListener listener) {
		List<EventListener> list = listeners.get(id);
		if (list == null) {
			list = new ArrayList<EventListener>();
			listeners.put(id, list);
		}
		list.add(listener);
	}

	@Override
	public void unregister(String id, EventListener listener) {
		List<EventListener> list = listeners.get(id);
		if (list != null)
			list.remove(listener);
	}

	@Override
	public void process() {
		List<Event> events = queue;
		queue = new ArrayList<Event>();
		for (Event event : events) {
			List<EventListener> list = listeners.get(event.getId());
			if (list != null)
				for (EventListener listener : list)
					listener.handleEvent(event);
		}
	}

}
