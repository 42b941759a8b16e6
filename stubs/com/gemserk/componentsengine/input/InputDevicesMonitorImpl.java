/*
 * Replacement for the componentsengine input library's InputDevicesMonitorImpl (not served by any
 * registry): named button monitors polled together.
 */
package com.gemserk.componentsengine.input;

import java.util.HashMap;
import java.util.Map;

public class InputDevicesMonitorImpl<K> {

	private final Map<K, ButtonMonitor> buttons = new HashMap<K, ButtonMonitor>();

	void button(K id, ButtonMonitor monitor) {
		buttons.put(id, monitor);
	}

	public ButtonMonitor getButton(K id) {
		return buttons.get(id);
	}

	public void update() {
		for (ButtonMonitor monitor : buttons.values())
			monitor.update();
	}

}
