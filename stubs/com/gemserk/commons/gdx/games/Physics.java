/*
 * Replacement for the gdx commons Physics (not served by any registry): a Box2D body and its current
 * contacts.
 */
package com.gemserk.commons.gdx.games;

import com.badlogic.gdx.physics.box2d.Body;
import com.gemserk.commons.gdx.box2d.Contacts;

public interface Physics {

	Body getBody();

	Contacts getContact();

}
