/*
 * Replacement for the gemserk commons svg SvgDocument (not served by any registry): the size of an
 * svg document.
 */
package com.gemserk.commons.svg.inkscape;

public class SvgDocument {

	private final float width;
	private final float height;

	public SvgDocument(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

}
