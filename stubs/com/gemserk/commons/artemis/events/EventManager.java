/*
 * Replacement for the artemis commons EventManager (not served by any registry): queues events and
 * delivers them to the listeners of their id.
 */
package com.gemserk.commons.artemis.events;

public interface EventManager {

	/**
	 * Queues an event for the next process call.
	 */
	void submit(String id, Object source);

	void register(String id, EventListener listener);

	void unregister(String id, EventListener listener);

	/**
	 * Delivers every event queued before this call, once each; events submitted meanwhile wait for
	 * the next call.
	 */
	void process();

}
