/*
 * Empty Artemis component; whether an entity has it is all it records.
 */
package nl.lorrilio.bubble.component;

import com.artemis.Component;

public class BreakableComponent extends Component {

}
