/*
 * Parses an inline SVG with DocumentParser and turns it into a Level with Levels.loadLevelFromSvg.
 * It then checks how shapes, images and joints become world values, with centres taken and y
 * flipped against the document height of 10. Two further tests check how levels are numbered and
 * how their SVG resources are declared, using a FilesMonitor that only records what it is handed.
 */
package nl.lorrilio.bubble.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.gemserk.commons.gdx.games.Spatial;
import com.gemserk.commons.svg.inkscape.DocumentParser;
import com.gemserk.componentsengine.utils.Parameters;
import com.gemserk.resources.CustomResourceManager;
import com.gemserk.resources.Resource;
import com.gemserk.resources.datasources.DataSource;
import com.gemserk.resources.monitor.FilesMonitor;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class LevelsTest {

	/**
	 * The padded ids ' lid ' and ' plank' check that ids are trimmed. The first path uses absolute
	 * commands, the second relative ones, and the first joint H and V commands. The distance joint
	 * sets values that the revolute joint leaves to the defaults.
	 */
	private static final String SVG = "<svg xmlns='http://www.w3.org/2000/svg' xmlns:inkscape='http://www.inkscape.org/namespaces/inkscape'"
			+ " width='16' height='10' levelName='test' zoom='40'>"
			+ "<g inkscape:groupmode='layer' inkscape:label='Obstacles'>"
			+ "<path id=' lid ' d='M 2,2 L 4,2 L 4,3 L 2,3 Z' type='BREAKABLE' texture='GLASS_TEXTURE'/>"
			+ "<path id='plank' d='m 6,8 4,0 0,1 -4,0 z' bodyType='DynamicBody' density='3' layer='2'/>"
			+ "</g>"
			+ "<g inkscape:groupmode='layer' inkscape:label='Bubble'><g><image x='2.5' y='3' width='1' height='1'/></g></g>"
			+ "<g inkscape:groupmode='layer' inkscape:label='Skull'><image x='10' y='1' width='1' height='2'/></g>"
			+ "<g inkscape:groupmode='layer' inkscape:label='Image'><image sprite='FINGER_SPRITE' text='Tap' x='5' y='5' width='2' height='1'/></g>"
			+ "<g inkscape:groupmode='layer' inkscape:label='Joint'>"
			+ "<path d='M 7,7 H 8 V 8 H 7 Z' bodyA='lid' bodyB=' plank' jointType='revoluteJoint'/>"
			+ "<path d='M 1,1 L 2,1 L 2,2 Z' bodyA='lid' bodyB='plank' jointType='distanceJoint' collideConnected='true' motorSpeed='3' maxMotorTorque='50'/>"
			+ "</g></svg>";

	private static Level load() {
		return Levels.loadLevelFromSvg(new DocumentParser().parse(new ByteArrayInputStream(SVG.getBytes(StandardCharsets.UTF_8))));
	}

	@Test
	public void obstaclesAreCentredWithYUpwardsAndOptionalValuesOnlyWhenGiven() {
		Level level = load();
		assertEquals(16f, level.w, 0f);
		assertEquals(10f, level.h, 0f);
		assertEquals("test", level.name);
		assertEquals(40f, level.zoom, 0f);
		assertEquals(2, level.obstacles.size());

		// The lid rectangle spans x 2 to 4 and y 2 to 3, so its centre is (3, 2.5), which becomes
		// y 10 - 2.5 = 7.5. Its first corner (2, 2) becomes (-1, 8 - 7.5 = 0.5), relative to that
		// centre.
		Level.Obstacle lid = level.obstacles.get(0);
		assertEquals("lid", lid.id);
		assertEquals(3f, lid.x, 1e-5f);
		assertEquals(7.5f, lid.y, 1e-5f);
		assertEquals(-1f, lid.vertices[0].x, 1e-5f);
		assertEquals(0.5f, lid.vertices[0].y, 1e-5f);
		assertEquals(1f, lid.vertices[2].x, 1e-5f);
		assertEquals(-0.5f, lid.vertices[2].y, 1e-5f);
		assertEquals("BREAKABLE", lid.type);
		assertEquals("GLASS_TEXTURE", lid.texture);
		// The type defaults to StaticBody when no bodyType is given. The density and layer stay
		// null when they are absent.
		assertEquals(BodyDef.BodyType.StaticBody, lid.bodyType);
		assertNull(lid.density);
		assertNull(lid.layer);

		// The relative path gives corners (6, 8), (10, 8), (10, 9) and (6, 9). The centre (8, 8.5)
		// therefore becomes y 1.5.
		Level.Obstacle plank = level.obstacles.get(1);
		assertEquals(8f, plank.x, 1e-5f);
		assertEquals(1.5f, plank.y, 1e-5f);
		assertEquals(BodyDef.BodyType.DynamicBody, plank.bodyType);
		assertEquals(3f, plank.density, 0f);
		assertEquals(Integer.valueOf(2), plank.layer);
	}

	@Test
	public void imagesGiveTheirCentresAndLabels() {
		Level level = load();
		// The bubble is found even inside a nested group. Its image spans x 2.5 to 3.5 and y 3 to
		// 4, so the centre (3, 3.5) becomes y 6.5.
		Parameters bubble = level.bubbles.get(0);
		assertEquals(3f, (Float) bubble.get("x"), 1e-5f);
		assertEquals(6.5f, (Float) bubble.get("y"), 1e-5f);
		// The skull spans y 1 to 3. Its centre at y 2 therefore becomes 8.
		assertEquals(8f, (Float) level.skulls.get(0).get("y"), 1e-5f);

		Parameters image = level.images.get(0);
		assertEquals("FINGER_SPRITE", image.get("spriteId"));
		assertEquals("Tap", image.get("text"));
		// The image's centre (6, 5.5) becomes (6, 4.5). The spatial keeps the width given in the
		// SVG.
		Spatial spatial = image.get("spatial");
		assertEquals(6f, spatial.getX(), 1e-5f);
		assertEquals(4.5f, spatial.getY(), 1e-5f);
		assertEquals(2f, spatial.getWidth(), 0f);
	}

	@Test
	public void jointsTakeTheirAnchorAndMotorDefaults() {
		Level level = load();
		Parameters revolute = level.jointObstacles.get(0);
		// The square from 7 to 8 on both axes has its centre at (7.5, 7.5). Its anchor therefore
		// has y 2.5, and bodyB loses its leading space.
		assertEquals(7.5f, (Float) revolute.get("x"), 1e-5f);
		assertEquals(2.5f, (Float) revolute.get("y"), 1e-5f);
		assertEquals("plank", revolute.get("bodyB"));
		assertEquals(-2f, (Float) revolute.get("motorSpeed"), 0f);
		assertEquals(1000f, (Float) revolute.get("maxMotorTorque"), 0f);
		assertEquals(Boolean.TRUE, revolute.get("enableMotor"));
		assertEquals(Boolean.FALSE, revolute.get("collideConnected"));

		Parameters distance = level.jointObstacles.get(1);
		// The values set on this path replace the defaults of -2 and 1000.
		assertEquals(3f, (Float) distance.get("motorSpeed"), 0f);
		assertEquals(50f, (Float) distance.get("maxMotorTorque"), 0f);
		assertEquals(Boolean.TRUE, distance.get("collideConnected"));
	}

	@Test
	public void levelNumbersRunFromOneToTwenty() {
		assertEquals(20, Levels.levelsCount());
		assertEquals(true, Levels.hasLevel(20));
		assertEquals(false, Levels.hasLevel(21));
		// Ids use the bare number, while the file names below use two digits, as in level01.svg.
		assertEquals("Level3", Levels.levelId(3));
	}

	@Test
	public void everyLevelResourceIsHandedToTheFilesMonitorWithItsFile() {
		final Map<String, Resource<?>> monitored = new LinkedHashMap<String, Resource<?>>();
		CustomResourceManager<String> resourceManager = new CustomResourceManager<String>();
		Levels.declareLevelResources(resourceManager, new FilesMonitor() {
			@Override
			public void monitor(DataSource dataSource, Resource<?> resource) {
				monitored.put(dataSource.getPath(), resource);
			}
		});
		assertEquals(20, monitored.size());
		// assertSame proves that the monitor gets the same Resource instance that the manager
		// returns under "LevelN".
		assertSame(resourceManager.get("Level1"), monitored.get("data/levels/level01.svg"));
		assertSame(resourceManager.get("Level20"), monitored.get("data/levels/level20.svg"));
	}

}
