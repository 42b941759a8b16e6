/*
 * Replacement for the artemis commons ScriptComponent (not served by any registry): the scripts
 * ScriptSystem runs for an entity, in order.
 */
package com.gemserk.commons.artemis.components;

import com.artemis.Component;
import com.gemserk.commons.artemis.scripts.Script;

public class ScriptComponent extends Component {

	private final Script[] scripts;

	public ScriptComponent(Script... scripts) {
		this.scripts = scripts;
	}

	public Script[] getScripts() {
		return scripts;
	}

}
