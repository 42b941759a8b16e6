/*
 * Checks the entity's current physics contacts each frame and sets the explosion flags that
 * RemoveWhenExplodedScript acts on. A BUBBLE-tagged body touching SPIKES or SPIKED_BALL marks this
 * entity exploded and submits LEVEL_FAILED. A FIREBALL or SPIKED_BALL body touching SKULL marks
 * both bodies' entities exploded and submits no event.
 */
package nl.lorrilio.bubble.script;

import com.artemis.ComponentTypeManager;
import com.artemis.Entity;
import com.badlogic.gdx.physics.box2d.World;
import com.gemserk.commons.artemis.components.PhysicsComponent;
import com.gemserk.commons.artemis.components.TagComponent;
import com.gemserk.commons.artemis.events.EventManager;
import com.gemserk.commons.artemis.scripts.ScriptJavaImpl;
import com.gemserk.commons.gdx.box2d.BodyBuilder;
import com.gemserk.commons.gdx.box2d.Contacts;
import com.gemserk.commons.reflection.Injector;
import com.gemserk.resources.ResourceManager;

import nl.lorrilio.bubble.component.Components;

public class ExplodeWhenCollisionScript extends ScriptJavaImpl  {

	BodyBuilder bodyBuilder;

	World physicsWorld;
	
	Injector injector;
	EventManager eventManager;
	
	ResourceManager<String> resourceManager;
	
	@Override
	public void update(com.artemis.World world, Entity e) {
		PhysicsComponent physicsComponent = Components.getPhysicsComponent(e);
		Contacts contacts = physicsComponent.getContact();
		if (contacts.isInContact()) {
			boolean explode = false;
			for (int i = 0; i < contacts.getContactCount(); i++) {
				Contacts.Contact contact = contacts.getContact(i);
				Entity entityOther = (Entity) contact.getOtherFixture().getBody().getUserData();
				Entity entityMy = (Entity) contact.getMyFixture().getBody().getUserData();
				// Bodies whose user data is null are skipped, and each branch below also needs
				// both entities to have a TagComponent.
				if (entityMy != null && entityOther != null) {
					TagComponent componentOther = (TagComponent) entityOther.getComponent(ComponentTypeManager.getTypeFor(TagComponent.class));
					TagComponent componentMy = (TagComponent) entityMy.getComponent(ComponentTypeManager.getTypeFor(TagComponent.class));
					// Bubble tags match by prefix, so BUBBLE_2 counts, while the other side must
					// equal SPIKES exactly.
					if (componentOther != null && componentMy!=null && componentMy.getTag().startsWith("BUBBLE") && componentOther.getTag().equals("SPIKES")) {
						explode = true;
						break;
					}else if (componentOther != null && componentMy!=null && componentMy.getTag().startsWith("BUBBLE") && componentOther.getTag().equals("SPIKED_BALL")) {
						explode = true;
						break;
					}else if (componentOther != null && componentMy!=null && (componentMy.getTag().startsWith("FIREBALL") || componentMy.getTag().startsWith("SPIKED_BALL")) && componentOther.getTag().equals("SKULL")) {
						Components.getExplosionComponent(entityMy).exploded = true;
						Components.getExplosionComponent(entityOther).exploded = true;
						break;
					}
				}
			}
			// Only the two bubble cases set this.
			if(explode) {
				Components.getExplosionComponent(e).exploded = true;
				eventManager.submit("LEVEL_FAILED", e);
			}
		}
		
	}

}
