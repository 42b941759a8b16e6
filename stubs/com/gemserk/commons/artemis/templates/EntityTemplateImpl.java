/*
 * Replacement for the artemis commons EntityTemplateImpl (not served by any registry): base of the
 * templates, with defaults that each set of parameters builds on.
 */
package com.gemserk.commons.artemis.templates;

import com.artemis.Entity;
import com.gemserk.componentsengine.utils.Parameters;
import com.gemserk.componentsengine.utils.ParametersWrapper;

public abstract class EntityTemplateImpl implements EntityTemplate {

	/**
	 * A constructor may put defaults here; apply reads the current values.
	 */
	protected Parameters parameters = new ParametersWrapper();

	private Parameters defaults;

	/**
	 * The values become the defaults (those present at the first call) plus the given ones, in a
	 * fresh copy, so nothing carries over from an earlier call.
	 */
	@Override
	public void setParameters(Parameters parameters) {
		if (defaults == null)
			defaults = new ParametersWrapper().putAll(this.parameters);
		this.parameters = new ParametersWrapper().putAll(defaults).putAll(parameters);
	}

	@Override
	public abstract void apply(Entity entity);

}
