/*
 * String tags naming the kinds of game entity and the main camera, so every use refers to one
 * shared constant.
 */
package nl.lorrilio.bubble;

public class Tags {
	public static final String BREAKABLE = "BREAKABLE";
	public static final String BUBBLE = "BUBBLE";
	public static final String SKULL = "SKULL";
	public static final String SPIKES = "SPIKES";
	public static final String BOMB = "BOMB";
	public static final String WHEEL = "WHEEL";
	public static final String MAIN_CAMERA = "MAIN_CAMERA";
	public static final String SPIKED_BALL = "SPIKED_BALL";
	public static final String FIREBALL = "FIREBALL";
	
}
