/*
 * Draws Box2D debug outlines of the physics world on each processing pass, after the base system's
 * own processing. It projects them with the 2D camera's combined matrix so the outlines line up
 * with the rendered scene. The global flag in Game is read on every pass, so switching it on or
 * off takes effect on the next frame.
 */
package nl.lorrilio.bubble.system;

import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.World;
import com.gemserk.commons.artemis.WorldSystemImpl;
import com.gemserk.commons.gdx.camera.Libgdx2dCamera;

import nl.lorrilio.bubble.Game;

public class Box2dRenderSystem extends WorldSystemImpl {
    private final Libgdx2dCamera libgdx2dCamera;
    private final World physicsWorld;
    private final Box2DDebugRenderer box2dDebugRenderer = new Box2DDebugRenderer();

    public Box2dRenderSystem(Libgdx2dCamera libgdx2dCamera, World physicsWorld) {
        this.libgdx2dCamera = libgdx2dCamera;
        this.physicsWorld = physicsWorld;
    }

    @Override
    public void process(com.artemis.World world) {
        super.process(world);

        if (!Game.isShowBox2dDebug()) {
            return;
        }

        box2dDebugRenderer.render(physicsWorld, libgdx2dCamera.getCombinedMatrix());
    }

    @Override
    public void dispose(com.artemis.World world) {
        // The renderer is created by this system and held privately, so disposing of it here
        // releases its native resources.
        box2dDebugRenderer.dispose();
    }

}
