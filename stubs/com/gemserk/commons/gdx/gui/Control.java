/*
 * Replacement for the gemserk commons-gdx library's gui Control (not served by any registry):
 * a GUI element placed relative to its container, updated and drawn once per frame.
 */
package com.gemserk.commons.gdx.gui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public abstract class Control {

	private String id;
	private float x, y;
	private float centerX = 0.5f, centerY = 0.5f;
	private boolean visible = true;
	Container parent;

	private boolean pressed;
	private float touchX, touchY;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * Fractions of the control's size that its position points at: (0.5, 0.5) is its middle.
	 */
	public void setCenter(float centerX, float centerY) {
		this.centerX = centerX;
		this.centerY = centerY;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	/**
	 * Left edge on the screen of a box of the given width placed at this control.
	 */
	protected float boxX(float width) {
		return (parent == null ? 0 : parent.boxX(0)) + x - width * centerX;
	}

	protected float boxY(float height) {
		return (parent == null ? 0 : parent.boxY(0)) + y - height * centerY;
	}

	/**
	 * Button behaviour on the screen box (x, y, w, h): a touch starting inside presses, its end
	 * inside releases, its end outside cancels.
	 */
	protected void updateTouch(ButtonHandler handler, float x, float y, float w, float h) {
		if (Gdx.input.isTouched()) {
			touchX = Gdx.input.getX();
			touchY = Gdx.graphics.getHeight() - Gdx.input.getY();
			if (!pressed && Gdx.input.justTouched() && isTouchInside(x, y, w, h)) {
				pressed = true;
				handler.onPressed(this);
			}
			return;
		}
		if (!pressed)
			return;
		pressed = false;
		if (isTouchInside(x, y, w, h))
			handler.onReleased(this);
		else
			handler.onCancelled(this);
	}

	/**
	 * Whether the last touch position lies in the screen box (x, y, w, h).
	 */
	protected boolean isTouchInside(float x, float y, float w, float h) {
		return touchX >= x && touchX <= x + w && touchY >= y && touchY <= y + h;
	}

	public abstract void update();

	public abstract void draw(SpriteBatch batch);

}
