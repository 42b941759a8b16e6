/*
 * Builds the main camera entity from the "libgdxCamera" and "camera" parameters. It tags the
 * entity "MAIN_CAMERA" and pairs the cameras in a CameraComponent. A fresh CameraImpl is kept in a
 * PreviousStateCameraComponent to hold the camera's earlier state.
 */
package nl.lorrilio.bubble.template;

import com.artemis.Entity;
import com.gemserk.commons.artemis.components.CameraComponent;
import com.gemserk.commons.artemis.components.PreviousStateCameraComponent;
import com.gemserk.commons.artemis.components.TagComponent;
import com.gemserk.commons.artemis.templates.EntityTemplateImpl;
import com.gemserk.commons.gdx.camera.Camera;
import com.gemserk.commons.gdx.camera.CameraImpl;
import com.gemserk.commons.gdx.camera.Libgdx2dCamera;

public class CameraTemplate extends EntityTemplateImpl {

    @Override
    public void apply(Entity e) {
        Libgdx2dCamera libgdx2dCamera = parameters.get("libgdxCamera");
        Camera camera = parameters.get("camera");

        e.addComponent(new TagComponent("MAIN_CAMERA"));
        e.addComponent(new CameraComponent(libgdx2dCamera, camera));
        // This is a new, separate camera object, not a copy of the "camera" parameter, so it
        // begins in CameraImpl's default state.
        e.addComponent(new PreviousStateCameraComponent(new CameraImpl()));
    }
}
