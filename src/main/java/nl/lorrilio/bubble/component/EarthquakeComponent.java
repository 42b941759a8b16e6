/*
 * Records that a shake began: shake stamps the current wall-clock milliseconds and sets the flag,
 * which no code here clears.
 */
package nl.lorrilio.bubble.component;

import com.artemis.Component;

public class EarthquakeComponent extends Component {

	private long starttime;
	private boolean earthquake=false;

	
	public void shake(){
		starttime=System.currentTimeMillis();
		earthquake=true;
	}
	
	public boolean isEarthquake() {
		return earthquake;
	}
	
	public long getStarttime() {
		return starttime;
	}

	
}
