/*
 * Replacement for the gemserk commons svg SvgInkscapeImage (not served by any registry): an svg
 * image element's rectangle, in document coordinates.
 */
package com.gemserk.commons.svg.inkscape;

public class SvgInkscapeImage {

	private final float x;
	private final float y;
	private final float width;
	private final float height;

	public SvgInkscapeImage(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

}
