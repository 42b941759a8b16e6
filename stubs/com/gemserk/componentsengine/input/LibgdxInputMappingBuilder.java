/*
 * Replacement for the componentsengine input library's LibgdxInputMappingBuilder (not served by
 * any registry): maps names to libGDX keys in a monitor, from an anonymous subclass initializer.
 */
package com.gemserk.componentsengine.input;

import com.badlogic.gdx.Input;

public class LibgdxInputMappingBuilder<K> {

	private final InputDevicesMonitorImpl<K> monitor;
	private final Input input;

	public LibgdxInputMappingBuilder(InputDevicesMonitorImpl<K> monitor, Input input) {
		this.monitor = monitor;
		this.input = input;
	}

	/**
	 * The button id is pressed while any of the keys is pressed.
	 */
	public void monitorKeys(K id, int... keys) {
		monitor.button(id, new ButtonMonitor(input, keys));
	}

}
