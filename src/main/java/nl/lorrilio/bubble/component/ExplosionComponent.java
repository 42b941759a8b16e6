/*
 * Data for an exploding entity: the template used for its explosion animation, its blast radius,
 * and an exploded flag that starts false. A resource manager is supplied afterwards through the
 * setter.
 */
package nl.lorrilio.bubble.component;

import com.artemis.Component;
import com.gemserk.commons.artemis.templates.EntityTemplate;
import com.gemserk.commons.reflection.Injector;
import com.gemserk.resources.ResourceManager;

public class ExplosionComponent extends Component {
	
	Injector injector;
	private ResourceManager<String> resourceManager;
	public boolean exploded=false;
	public EntityTemplate explosionAnimationTemplate;
	public float radius;

 	/**
 	 * Leaves the template null and the radius at 0, so both must be set before they are used.
 	 */
 	public ExplosionComponent() {

	}

	public ExplosionComponent(EntityTemplate template, float radius) {
		this.explosionAnimationTemplate=template;
		this.radius=radius;
		
	}

	public ResourceManager<String> getResourceManager() {
		return resourceManager;
	}

	public void setResourceManager(ResourceManager<String> resourceManager) {
		this.resourceManager = resourceManager;
	}
	
	
	

}
