/*
 * Replacement for the artemis commons EntityTemplate (not served by any registry): fills an entity
 * from parameters.
 */
package com.gemserk.commons.artemis.templates;

import com.artemis.Entity;
import com.gemserk.componentsengine.utils.Parameters;

public interface EntityTemplate {

	void setParameters(Parameters parameters);

	void apply(Entity entity);

}
