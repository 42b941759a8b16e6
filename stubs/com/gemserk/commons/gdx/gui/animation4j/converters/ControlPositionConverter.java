/*
 * Replacement for the gemserk commons-gdx library's ControlPositionConverter (not served by any
 * registry): lets a transition move a control (values x, y).
 */
package com.gemserk.commons.gdx.gui.animation4j.converters;

import com.gemserk.animation4j.transitions.TypeConverter;
import com.gemserk.commons.gdx.gui.Control;

public class ControlPositionConverter implements TypeConverter<Control> {

	@Override
	public void copyToObject(Control control, float[] values) {
		control.setPosition(values[0], values[1]);
	}

}
