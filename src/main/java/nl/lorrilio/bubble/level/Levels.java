/*
 * Turns Inkscape SVG level files into Level objects and registers one loader per file with a
 * resource manager. loadLevelFromSvg makes one pass per named layer, each pass an
 * SvgLayerProcessor subclass that adds what it finds to a single shared Level.
 * declareLevelResources maps 1-based ids to the file list, and each registered loader reads,
 * parses and converts its file when invoked. A files monitor is attached to each resource so a
 * changed file leads to a reload.
 */
package nl.lorrilio.bubble.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.gemserk.commons.gdx.games.SpatialImpl;
import com.gemserk.commons.svg.inkscape.DocumentParser;
import com.gemserk.commons.svg.inkscape.SvgDocument;
import com.gemserk.commons.svg.inkscape.SvgInkscapeImage;
import com.gemserk.commons.svg.inkscape.SvgPath;
import com.gemserk.componentsengine.utils.ParametersWrapper;
import com.gemserk.resources.ResourceManager;
import com.gemserk.resources.dataloaders.DataLoader;
import com.gemserk.resources.datasources.DataSourceFactory;
import com.gemserk.resources.monitor.FilesMonitor;

import java.io.InputStream;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class Levels {

	/**
	 * Position in this array fixes the level number: index 0 is level 1, so the count of levels is
	 * this array's length.
	 */
	private static final String[] levels = { 
			"data/levels/level01.svg", 
			"data/levels/level02.svg", 
			"data/levels/level03.svg", 
			"data/levels/level04.svg", 
			"data/levels/level05.svg",
			"data/levels/level06.svg",
			"data/levels/level07.svg",
			"data/levels/level08.svg",
			"data/levels/level09.svg",
			"data/levels/level10.svg",
			"data/levels/level11.svg",
			"data/levels/level12.svg",
			"data/levels/level13.svg",
			"data/levels/level14.svg",
			"data/levels/level15.svg",
			"data/levels/level16.svg",
			"data/levels/level17.svg",
			"data/levels/level18.svg",
			"data/levels/level19.svg",
			"data/levels/level20.svg",
			};

	/**
	 * Numbers are 1-based: level 20 gives 19 < 20, true, and level 21 gives 20 < 20, false.
	 */
	public static boolean hasLevel(int level) {
		return (level - 1) < levels.length;
	}

	public static int levelsCount() {
		return levels.length;
	}

	public static Level loadLevelFromSvg(Document svg) {

		final Level level = new Level();

		// Only a placeholder; the Paths pass overwrites it with the levelName attribute, which DOM
		// returns as empty text when absent.
		level.name = "name";

		// Maps each path id in the Paths layer to its vertices, filled by the first pass.
		final HashMap<String, Vector2[]> registeredPaths = new HashMap<String, Vector2[]>();

		// Only this pass overrides handleDocument, so width, height, name and zoom are read once
		// here.
		new SvgLayerProcessor("Paths") {
			@Override
			protected void handleDocument(SvgDocument svgDocument, Element documentElement) {
				level.w = svgDocument.getWidth();
				level.h = svgDocument.getHeight();

				level.name = documentElement.getAttribute("levelName");
				
				String zoom = documentElement.getAttribute("zoom");
				// Parsing only non-empty text keeps the default zoom of 30 when the attribute is
				// missing; malformed text makes Float.parseFloat throw.
				if (!"".equals(zoom)) {
					level.zoom = Float.parseFloat(zoom);
				}
			}

			@Override
			protected void handlePathObject(SvgPath svgPath, Element element, Vector2[] vertices) {
				registeredPaths.put(svgPath.getId(), vertices);
			}
		}.process(svg);

		new SvgLayerProcessor("Obstacles") {
			@Override
			protected void handlePathObject(SvgPath svgPath, Element element, Vector2[] vertices) {
				Level.Obstacle obstacle = new Level.Obstacle(vertices);
				// Trimmed so that joint bodyA and bodyB values, also trimmed, can match it.
				obstacle.id = svgPath.getId().trim();
				Vector2 center = new Vector2();
				// The center must be computed before centerVertices shifts the array in place; for
				// vertices (0,0),(4,0),(4,2),(0,2) the center is (2,1) and the stored vertices
				// become (-2,-1),(2,-1),(2,1),(-2,1).
				calculateCenter(center, vertices);
				obstacle.x = center.x;
				obstacle.y = center.y;
				centerVertices(center, vertices);
				obstacle.texture = element.getAttribute("texture");
				obstacle.type = element.getAttribute("type");
				String bodyType = element.getAttribute("bodyType");
				// Empty text leaves density and layer null; non-numeric text makes valueOf throw
				// and stops the load.
				if (element.getAttribute("density").length()>0)
					obstacle.density = Float.valueOf(element.getAttribute("density"));
				if (element.getAttribute("layer").length()>0)
					obstacle.layer = Integer.valueOf(element.getAttribute("layer"));
				
				// Any other value, including an empty one, keeps the static default.
				if ("DynamicBody".equals(bodyType)) {
					obstacle.bodyType = BodyDef.BodyType.DynamicBody;
				}
				level.obstacles.add(obstacle);
			}
		}.process(svg);

		new SvgLayerProcessor("Image") {
			@Override
			protected void handleImageObject(SvgInkscapeImage bitmapImage, Element element, float x, float y, float width, float height, float sx, float sy,
					float angle) {
				// The spatial takes its size from the bitmap itself rather than the width and
				// height arguments, sets rotation 0, and every image gets layer 8.
				level.images.add(new ParametersWrapper().put("spriteId", element.getAttribute("sprite"))
						.put("spatial", new SpatialImpl(x, y, bitmapImage.getWidth(), bitmapImage.getHeight(), 0f))
						.put("text", element.getAttribute("text"))
						.put("layer", 8));
			}
		}.process(svg);
		
	
		
		new SvgLayerProcessor("Bubble") {
			@Override
			protected void handleImageObject(SvgInkscapeImage bitmapImage, Element element, float x, float y, float width, float height, float sx, float sy,
					float angle) {
				// Bubbles, bombs, skulls, fireballs, spiked balls and wheels each keep only the
				// image position; size, scale and angle are ignored.
				level.bubbles.add(new ParametersWrapper()
						.put("x", x)
						.put("y", y)
						);
			}
		}.process(svg);
		
		new SvgLayerProcessor("Bomb") {
			@Override
			protected void handleImageObject(SvgInkscapeImage bitmapImage, Element element, float x, float y, float width, float height, float sx, float sy,
					float angle) {
				level.bombs.add(new ParametersWrapper()
						.put("x", x)
						.put("y", y)
						);
			}
		}.process(svg);
		
		new SvgLayerProcessor("Skull") {
			@Override
			protected void handleImageObject(SvgInkscapeImage bitmapImage, Element element, float x, float y, float width, float height, float sx, float sy,
					float angle) {
				level.skulls.add(new ParametersWrapper()
						.put("x", x)
						.put("y", y)
						);
			}
		}.process(svg);

		 new SvgLayerProcessor("Fireball") {
			 @Override
			 protected void handleImageObject(SvgInkscapeImage bitmapImage, Element element, float x, float y, float width, float height, float sx, float sy,
			                                  float angle) {
			     level.fireballs.add(new ParametersWrapper()
			             .put("x", x)
			             .put("y", y)
			     );
			 }
		}.process(svg);

        new SvgLayerProcessor("Spikedball") {
            @Override
            protected void handleImageObject(SvgInkscapeImage bitmapImage, Element element, float x, float y, float width, float height, float sx, float sy,
                                             float angle) {
                level.spikedballs.add(new ParametersWrapper()
                        .put("x", x)
                        .put("y", y)
                );
            }
        }.process(svg);

		new SvgLayerProcessor("Wheel") {
			@Override
			protected void handleImageObject(SvgInkscapeImage bitmapImage, Element element, float x, float y, float width, float height, float sx, float sy,
					float angle) {
				level.wheels.add(new ParametersWrapper()
						.put("x", x)
						.put("y", y)
						);
			}
		}.process(svg);

		new SvgLayerProcessor("ImageObstacles") {
			@Override
			protected void handlePathObject(SvgPath svgPath, Element element, Vector2[] vertices) {
				Level.Obstacle obstacle = new Level.Obstacle(vertices);
				obstacle.id = svgPath.getId().trim();
				Vector2 center = new Vector2();
				// Same centering as the Obstacles pass, so these vertices also end up relative to
				// x and y.
				calculateCenter(center, vertices);
				obstacle.x = center.x;
				obstacle.y = center.y;
				centerVertices(center, vertices);
				obstacle.sprite = element.getAttribute("sprite");
				obstacle.texture = element.getAttribute("texture");
				if (element.getAttribute("ratio").length()>0)
					obstacle.ratio = Float.valueOf(element.getAttribute("ratio"));
				if (element.getAttribute("directionX").length()>0)
					obstacle.directionX = Float.valueOf(element.getAttribute("directionX"));
				String bodyType = element.getAttribute("bodyType");
				
				if ("DynamicBody".equals(bodyType)) {
					obstacle.bodyType = BodyDef.BodyType.DynamicBody;
				}
				
				level.imageObstacles.add(obstacle);
			}
		}.process(svg);
		
		new SvgLayerProcessor("Joint") {
			@Override
			protected void handlePathObject(SvgPath svgPath, Element element, Vector2[] vertices) {
				Vector2 center = new Vector2();
				// The vertex average becomes the joint anchor; unlike obstacles, the vertices are
				// not shifted or stored.
				calculateCenter(center, vertices);
				String bodyA = element.getAttribute("bodyA");
				String bodyB = element.getAttribute("bodyB");
				String jointType = element.getAttribute("jointType");
				String collideConnected = element.getAttribute("collideConnected");
				String enableMotor = element.getAttribute("enableMotor");
				// Empty attributes fall back to a motor that is on, with speed -2 and torque 1000;
				// collideConnected has no fallback, and Boolean.valueOf gives false unless the
				// text is "true" in any case.
				if (enableMotor == null || enableMotor.length() == 0)
					enableMotor = "true";				
				String motorSpeed = element.getAttribute("motorSpeed");
				if (motorSpeed == null || motorSpeed.length() == 0)
					motorSpeed = "-2";				
				String maxMotorTorque = element.getAttribute("maxMotorTorque");
				if (maxMotorTorque == null || maxMotorTorque.length() == 0)
					maxMotorTorque = "1000";				
				level.jointObstacles.add(new ParametersWrapper()
						.put("x", center.x)
						.put("y", center.y)
						.put("jointType", jointType)
						.put("collideConnected", Boolean.valueOf(collideConnected))
						.put("enableMotor", Boolean.valueOf(enableMotor))
						.put("motorSpeed", Float.valueOf(motorSpeed))
						.put("maxMotorTorque", Float.valueOf(maxMotorTorque))						
						.put("bodyA", bodyA.trim())
						.put("bodyB", bodyB.trim())
						);
			}
		}.process(svg);

		return level;

	}

	/**
	 * Averages the vertices into center, overwriting what it held; an empty array gives 0/0, which
	 * is NaN for floats.
	 */
	public static void calculateCenter(Vector2 center, Vector2[] vertices) {
		center.set(0f, 0f);
		for (int i = 0; i < vertices.length; i++) {
			center.x += vertices[i].x;
			center.y += vertices[i].y;
		}
		center.x /= vertices.length;
		center.y /= vertices.length;
	}

	/**
	 * Changes the given Vector2 objects in place, so the caller's array now holds offsets from
	 * center.
	 */
	public static void centerVertices(Vector2 center, Vector2[] vertices) {
		for (int i = 0; i < vertices.length; i++) {
			vertices[i].x -= center.x;
			vertices[i].y -= center.y;
		}
	}

	/**
	 * No zero padding: level 3 gives "Level3" while its file is level03.svg.
	 */
	public static String levelId(int level) {
		return "Level" + level;
	}

	public static void declareLevelResources(ResourceManager<String> resourceManager, FilesMonitor filesMonitor) {
		// Index i gets id i + 1, so "Level1" loads level01.svg and "Level20" loads level20.svg.
		for (int i = 0; i < levels.length; i++) {
			level(levelId(i + 1), levels[i], resourceManager, filesMonitor);
		}
	}

	private static void level(String levelId, final String levelFileName, ResourceManager<String> resourceManager, FilesMonitor filesMonitor) {
		// The loader reads the internal file, parses it to a DOM document and converts it each
		// time load is called, so every call yields a fresh Level.
		resourceManager.add(levelId, new DataLoader<Level>() {
			@Override
			public Level load() {
				InputStream inputStream = Gdx.files.internal(levelFileName).read();
				Document parsed = new DocumentParser().parse(inputStream);
				return loadLevelFromSvg(parsed);
			}
		});

		// reload the level resource when its svg file changes
		filesMonitor.monitor(DataSourceFactory.classPathDataSource(levelFileName), resourceManager.get(levelId));
	}

}
