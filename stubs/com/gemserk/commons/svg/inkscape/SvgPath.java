/*
 * Replacement for the gemserk commons svg SvgPath (not served by any registry): an svg path's id
 * and the points of its straight-line outline, in document coordinates.
 */
package com.gemserk.commons.svg.inkscape;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.badlogic.gdx.math.Vector2;

public class SvgPath {

	private static final Pattern TOKEN = Pattern.compile("[A-Za-z]|[-+]?(?:\\d+\\.?\\d*|\\.\\d+)(?:[eE][-+]?\\d+)?");

	private final String id;
	private final Vector2[] points;

	public SvgPath(String id, Vector2[] points) {
		this.id = id;
		this.points = points;
	}

	public String getId() {
		return id;
	}

	public Vector2[] getPoints() {
		return points;
	}

	/**
	 * Reads path data made of M, L, H, V and Z commands (absolute or relative, with implicit
	 * repeats); a closing point equal to the subpath's start is not repeated.
	 */
	public static Vector2[] parsePathData(String d) {
		ArrayList<String> tokens = new ArrayList<String>();
		Matcher matcher = TOKEN.matcher(d);
		while (matcher.find())
			tokens.add(matcher.group());

		ArrayList<Vector2> points = new ArrayList<Vector2>();
		Vector2 current = new Vector2();
		Vector2 start = new Vector2();
		int startIndex = 0;
		char command = 'M';
		int i = 0;
		while (i < tokens.size()) {
			String token = tokens.get(i);
			if (Character.isLetter(token.charAt(0))) {
				command = token.charAt(0);
				i++;
				if (command == 'Z' || command == 'z') {
					if (points.size() - startIndex > 1 && points.get(points.size() - 1).epsilonEquals(start, 1e-4f))
						points.remove(points.size() - 1);
					current.set(start);
				}
				continue;
			}
			boolean relative = Character.isLowerCase(command);
			float x = relative ? current.x : 0f;
			float y = relative ? current.y : 0f;
			switch (Character.toUpperCase(command)) {
			case 'M':
			case 'L':
				current.set(x + Float.parseFloat(token), y + Float.parseFloat(tokens.get(i + 1)));
				i += 2;
				break;
			case 'H':
				current.x = x + Float.parseFloat(token);
				i++;
				break;
			case 'V':
				current.y = y + Float.parseFloat(token);
				i++;
				break;
			default:
				throw new IllegalArgumentException("Unsupported path command " + command + " in " + d);
			}
			if (command == 'M' || command == 'm') {
				start.set(current);
				startIndex = points.size();
				command = relative ? 'l' : 'L';
			}
			points.add(current.cpy());
		}
		return points.toArray(new Vector2[points.size()]);
	}

}
