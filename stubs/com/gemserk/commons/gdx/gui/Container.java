/*
 * Replacement for the gemserk commons-gdx library's gui Container (not served by any registry):
 * a control holding controls placed relative to its own position.
 */
package com.gemserk.commons.gdx.gui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

public class Container extends Control {

	private final ArrayList<Control> controls = new ArrayList<Control>();

	public Container() {
	}

	public Container(String id) {
		setId(id);
	}

	public void add(Control control) {
		control.parent = this;
		controls.add(control);
	}

	/**
	 * The first control with the given id, searching nested containers too, or null.
	 */
	public Control findControl(String id) {
		for (int i = 0; i < controls.size(); i++) {
			Control control = controls.get(i);
			if (id.equals(control.getId()))
				return control;
			if (control instanceof Container) {
				Control found = ((Container) control).findControl(id);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	@Override
	public void update() {
		if (!isVisible())
			return;
		for (int i = 0; i < controls.size(); i++)
			controls.get(i).update();
	}

	@Override
	public void draw(SpriteBatch batch) {
		if (!isVisible())
			return;
		for (int i = 0; i < controls.size(); i++)
			controls.get(i).draw(batch);
	}

}
