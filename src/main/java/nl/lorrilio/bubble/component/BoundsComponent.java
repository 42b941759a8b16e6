/*
 * Artemis component holding a public, mutable Rectangle supplied at construction.
 */
package nl.lorrilio.bubble.component;

import com.artemis.Component;
import com.badlogic.gdx.math.Rectangle;

public class BoundsComponent extends Component {

	public Rectangle bounds;

	public BoundsComponent(Rectangle rectangle) {
		this.bounds=rectangle;
	}	
}
