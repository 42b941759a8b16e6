/*
 * Replacement for the artemis commons SoundSpawnerSystem (not served by any registry). The project
 * spawns no sounds through it, so it only holds the injected resource manager.
 */
package com.gemserk.commons.artemis.systems;

import com.gemserk.commons.artemis.WorldSystemImpl;
import com.gemserk.resources.ResourceManager;

public class SoundSpawnerSystem extends WorldSystemImpl {

	ResourceManager<String> resourceManager;

}
