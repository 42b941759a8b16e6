/*
 * Gives an entity a single script component holding a BubbleControllerScript obtained from the
 * injector; the entity has no body or sprite.
 */
package nl.lorrilio.bubble.template;

import com.artemis.Entity;
import com.gemserk.commons.artemis.components.ScriptComponent;
import com.gemserk.commons.artemis.templates.EntityTemplateImpl;
import com.gemserk.commons.reflection.Injector;

import nl.lorrilio.bubble.script.controller.BubbleControllerScript;

public class BubbleControllerTemplate extends EntityTemplateImpl {
	Injector injector;

    @Override
    public void apply(Entity entity) {
        entity.addComponent(new ScriptComponent(injector.getInstance(BubbleControllerScript.class)));
    }

}
