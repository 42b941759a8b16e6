/*
 * Replacement for the gemserk commons gdx Camera (not served by any registry): the data of a
 * camera (position, zoom, angle); the project only creates and hands it around.
 */
package com.gemserk.commons.gdx.camera;

public interface Camera {

}
