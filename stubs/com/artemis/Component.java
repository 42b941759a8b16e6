/*
 * Replacement for the artemis entity system's Component (not served by any registry): base of the
 * data an entity holds.
 */
package com.artemis;

public abstract class Component {

}
