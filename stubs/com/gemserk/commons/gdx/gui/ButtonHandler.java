/*
 * Replacement for the gemserk commons-gdx library's gui ButtonHandler (not served by any
 * registry): what a button does when a touch presses it and ends on it.
 */
package com.gemserk.commons.gdx.gui;

public class ButtonHandler {

	public void onPressed(Control control) {
	}

	public void onReleased(Control control) {
	}

	/**
	 * Called instead of onReleased when the touch that pressed the button ends outside it.
	 */
	public void onCancelled(Control control) {
	}

}
