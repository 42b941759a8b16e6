/*
 * Holds one instance of each entity template type, in public fields for other code to read. The
 * constructor first binds this registry into the injector under "entityTemplates" and then asks
 * the injector for each template. The field names are the ones callers use, such as imageTemplate
 * for a StaticSpriteEntityTemplate.
 */
package nl.lorrilio.bubble.template;

import com.gemserk.commons.artemis.templates.EntityTemplate;
import com.gemserk.commons.reflection.Injector;

public class EntityTemplates {

    public EntityTemplate boxObstacleTemplate;
    public EntityTemplate staticObstacleTemplate;
    public EntityTemplate bubbleTemplate;
    public EntityTemplate skullTemplate;
    public EntityTemplate bombTemplate;
    public EntityTemplate dynamicObstacleTemplate;
    public EntityTemplate imageTemplate;
    public EntityTemplate bubbleControllerTemplate;
    public EntityTemplate wheelTemplate;
    public EntityTemplate dynamicImageObstacleTemplate;
    public EntityTemplate jointBodyTemplate;
    public EntityTemplate positionLabelTemplate;
    public EntityTemplate fireBallTemplate;
    public EntityTemplate particleEmitterTemplate;
    public EntityTemplate particleEmitterSpawnerTemplate;
    public EntityTemplate cameraTemplate;
    public EntityTemplate spikedballTemplate;

    public EntityTemplates(Injector injector) {

        // The binding is done before any template is requested, so it is already in the injector
        // when the templates are created. BoxObstacleTemplate and DynamicImageObstacleTemplate
        // declare a field with this name.
        injector.bind("entityTemplates", this);

        // BoxObstacleTemplate reads entityTemplates.staticObstacleTemplate only when apply runs,
        // so it does not matter that that field is assigned on the next line.
        boxObstacleTemplate = injector.getInstance(BoxObstacleTemplate.class);
        staticObstacleTemplate = injector.getInstance(StaticObstacleTemplate.class);
        bubbleTemplate = injector.getInstance(BubbleTemplate.class);
        skullTemplate = injector.getInstance(SkullTemplate.class);
        bombTemplate = injector.getInstance(BombTemplate.class);
        dynamicObstacleTemplate = injector.getInstance(DynamicObstacleTemplate.class);
        // The field is named imageTemplate but holds a StaticSpriteEntityTemplate.
        imageTemplate = injector.getInstance(StaticSpriteEntityTemplate.class);
        bubbleControllerTemplate = injector.getInstance(BubbleControllerTemplate.class);
        wheelTemplate = injector.getInstance(WheelTemplate.class);
        dynamicImageObstacleTemplate = injector.getInstance(DynamicImageObstacleTemplate.class);
        jointBodyTemplate = injector.getInstance(JointBodyTemplate.class);
        positionLabelTemplate = injector.getInstance(PositionLabelTemplate.class);
        fireBallTemplate = injector.getInstance(FireBallTemplate.class);
        particleEmitterTemplate = injector.getInstance(ParticleEmitterTemplate.class);
        particleEmitterSpawnerTemplate = injector.getInstance(ParticleEmitterSpawnerTemplate.class);
        cameraTemplate = injector.getInstance(CameraTemplate.class);
        spikedballTemplate = injector.getInstance(SpikedBallTemplate.class);
    }

}
