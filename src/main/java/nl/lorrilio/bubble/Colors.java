/*
 * Shared colour constants; black here is fully opaque, alpha 1.
 */
package nl.lorrilio.bubble;

import com.badlogic.gdx.graphics.Color;

public class Colors {

	public static final Color black = new Color(0f, 0f, 0f, 1f);

}
