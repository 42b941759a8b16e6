/*
 * Event names; Java interns string literals, so all four values are interned strings.
 */
package nl.lorrilio.bubble.events;

public class Events {

	public static final String explosion = "explosion".intern();
	public static final String GAMEOVER = "GAMEOVER";
	public static final String LEVEL_FAILED = "LEVEL_FAILED";
	public static final String BOMB_EXPLOSION = "BOMB_EXPLOSION";
}
