/*
 * Holds only constants: four String layer names and five int values named for obstacle, wheel,
 * explosion and static-image kinds, with no behavior.
 */
package nl.lorrilio.bubble.render;

public class Layers {

	public static final String World = "World";
	public static final String WorldLabels = "WorldLabels";
	public static final String Background = "Background";
	public static final String SecondBackground = "SecondBackground";

	public static final int OBSTACLE_STATIC = 0;
	public static final int OBSTACLE_DYNAMIC = 1;
	public static final int WHEEL = 11;
	public static final int EXPLOSION = 171;
	public static final int STATIC_IMAGE = 410;
}
