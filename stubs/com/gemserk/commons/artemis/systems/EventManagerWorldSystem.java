/*
 * Replacement for the artemis commons EventManagerWorldSystem (not served by any registry): delivers
 * the queued events once per update.
 */
package com.gemserk.commons.artemis.systems;

import com.artemis.World;
import com.gemserk.commons.artemis.WorldSystemImpl;
import com.gemserk.commons.artemis.events.EventManager;

public class EventManagerWorldSystem extends WorldSystemImpl {

	EventManager eventManager;

	@Override
	protected void process(World world) {
		eventManager.process();
	}

}
