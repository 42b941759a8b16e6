/*
 * Declares a marker interface with no methods.
 */
package nl.lorrilio.bubble.gamestate;

public interface Renderable {

}
