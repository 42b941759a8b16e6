/*
 * Artemis component wrapping one box2dLight Light, fixed at construction and read through
 * getLight.
 */
package nl.lorrilio.bubble.component;

import box2dLight.Light;

import com.artemis.Component;

public class Box2dLightComponent extends Component {
	private final Light light;
	
	public Box2dLightComponent(Light light){
		this.light = light;
	}
	public Light getLight() {
		return light;
	}
	
}
