/*
 * Replacement for the artemis commons EntityFactory (not served by any registry): makes entities
 * from templates.
 */
package com.gemserk.commons.artemis.templates;

import com.artemis.Entity;
import com.gemserk.componentsengine.utils.Parameters;

public interface EntityFactory {

	Entity instantiate(EntityTemplate template);

	Entity instantiate(EntityTemplate template, Parameters parameters);

}
