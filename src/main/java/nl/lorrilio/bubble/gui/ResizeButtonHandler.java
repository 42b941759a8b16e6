/*
 * Keeps the button's full width and height from construction and swaps between them and 90% of
 * them as a touch starts and ends. For example, 100 by 40 becomes 90 by 36 while pressed. The
 * control has to be an ImageButton, or the cast throws.
 */
package nl.lorrilio.bubble.gui;

import com.gemserk.commons.gdx.gui.ButtonHandler;
import com.gemserk.commons.gdx.gui.Control;
import com.gemserk.commons.gdx.gui.ImageButton;

/**
 * Shrinks an image button to 90% of its size while it is pressed and gives the size back when
 * the touch ends, on the button or off it.
 */
public class ResizeButtonHandler extends ButtonHandler {

	private final float width;
	private final float height;

	public ResizeButtonHandler(float width, float height) {
		this.width = width;
		this.height = height;
	}

	@Override
	public void onPressed(Control control) {
		((ImageButton) control).setSize(width * 0.9f, height * 0.9f);
	}

	@Override
	public void onReleased(Control control) {
		((ImageButton) control).setSize(width, height);
	}

	@Override
	public void onCancelled(Control control) {
		((ImageButton) control).setSize(width, height);
	}

}
