/*
 * Replacement for the artemis commons EventListener (not served by any registry): receives the
 * events of the ids it is registered for.
 */
package com.gemserk.commons.artemis.events;

public interface EventListener {

	void handleEvent(Event event);

}
