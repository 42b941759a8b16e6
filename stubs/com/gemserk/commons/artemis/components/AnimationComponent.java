/*
 * Replacement for the artemis commons AnimationComponent (not served by any registry): an entity's
 * animations, the first being the current one.
 */
package com.gemserk.commons.artemis.components;

import com.artemis.Component;
import com.gemserk.animation4j.gdx.Animation;

public class AnimationComponent extends Component {

	private final Animation[] animations;

	public AnimationComponent(Animation[] animations) {
		this.animations = animations;
	}

	public Animation getCurrentAnimation() {
		return animations[0];
	}

}
