/*
 * Registers the game's assets with a ResourceManager keyed by strings: textures, then sprites and
 * an animation built on those textures, fonts sized to the screen, particle emitters and sounds,
 * and last the level resources. The static load is the only entry point, because the constructor
 * is private; load runs the constructor for its side effects and drops the instance. Each sprite,
 * animation or emitter names the resource it is built from by id. The nested classes hold those
 * ids, and all of them share one namespace.
 */
package nl.lorrilio.bubble.resource;

import com.badlogic.gdx.Gdx;
import com.gemserk.commons.gdx.resources.LibgdxResourceBuilder;
import com.gemserk.resources.ResourceManager;
import com.gemserk.resources.monitor.FilesMonitor;

import nl.lorrilio.bubble.level.Levels;

public class GameResources extends LibgdxResourceBuilder {

	/**
	 * Constructs and discards a builder, since all registration happens in the constructor; the
	 * files monitor is passed on only to the level declarations.
	 */
	public static void load(ResourceManager<String> resourceManager, FilesMonitor filesMonitor) {
		new GameResources(resourceManager, filesMonitor);
	}

	private GameResources(ResourceManager<String> resourceManager, FilesMonitor filesMonitor) {
		super(resourceManager);

		// Loading Bar
		texture("SPIKED_BALL_TEXTURE", "data/images/spiked_ball.png");
		// The sprite refers to its texture through a constant whose value equals the literal id
		// just registered, so the two strings must stay equal for the lookup to match.
		sprite("SPIKED_BALL_SPRITE", Textures.SPIKED_BALL);

		texture("SPLASHSCREEN_TEXTURE", "data/images/splashscreen.png");
		sprite("SPLASHSCREEN_SPRITE", Textures.SPLASHSCREEN);

		texture("LOADINGBAR_EMPTY_TEXTURE", "data/images/loadingbar_empty.png");
		sprite("LOADINGBAR_EMPTY_SPRITE", Textures.LOADINGBAR_EMPTY);

		texture("LOADINGBAR_FULL_TEXTURE", "data/images/loadingbar_full.png");
		sprite("LOADINGBAR_FULL_SPRITE", Textures.LOADINGBAR_FULL);

		texture("BUBBLES_TEXTURE", "data/images/spritesheets/bubble.png");
		// Frames are cut from the bubbles texture registered on the line above: eight frames of
		// 128 by 128, starting at pixel (0, 0).
		animation(Animations.BUBBLE, Textures.BUBBLES, 0, 0, 128, 128, 8, true, 70);

		// From here on, textures use the three-argument form with true, while the loading-screen
		// images above use the two-argument form.
		texture(Textures.INTRO_TEXTURE, "data/images/intro.png", true);
		sprite(Sprites.INTRO_SPRITE, Textures.INTRO_TEXTURE);
		
		texture(Textures.WHEEL, "data/images/wheel.png", true);
		sprite(Sprites.WHEEL, Textures.WHEEL);
		
		texture(Textures.BTN_PLAY, "data/images/btn_play.png", true);
		// Button sprites are registered under Buttons ids, which differ from their texture ids,
		// for example PLAY versus BUTTON_PLAY_TEXTURE.
		sprite(Buttons.PLAY, Textures.BTN_PLAY);

		texture(Textures.BTN_LEVEL, "data/images/btn_level.png", true);
		sprite(Buttons.LEVEL, Textures.BTN_LEVEL);

		texture(Textures.BTN_HIGHSCORE, "data/images/btn_highscore.png", true);
		sprite(Buttons.HIGHSCORE, Textures.BTN_HIGHSCORE);

		texture(Textures.BTN_LEVEL_LOCK, "data/images/btn_level_lock.png", true);
		sprite(Buttons.LEVEL_LOCK, Textures.BTN_LEVEL_LOCK);

		texture(Textures.BUBBLE, "data/images/bubble.png", true);
		sprite(Sprites.BUBBLE, Textures.BUBBLE);
		
		texture(Textures.GLASS, "data/images/glass.png", true);
		sprite(Sprites.GLASS, Textures.GLASS);
		
		texture(Textures.FINGER, "data/images/finger.png", true);
		sprite(Sprites.FINGER, Textures.FINGER);
		
		texture(Textures.SPIKES, "data/images/spikes.png", true);
		sprite(Sprites.SPIKES, Textures.SPIKES);
		
		texture(Textures.BOMB, "data/images/bomb.png", true);
		sprite(Sprites.BOMB, Textures.BOMB);
		
		texture(Textures.SKULL, "data/images/skull.png", true);
		sprite(Sprites.SKULL, Textures.SKULL);
		
		texture(Textures.FIREBALL, "data/images/fireball.png", true);
		sprite(Sprites.FIREBALL, Textures.FIREBALL);

		// These material textures get no sprite here, so this builder makes them reachable only by
		// their texture id.
		texture(Textures.WALL, "data/images/tile01.png", true);
		texture(Textures.WOOD, "data/images/wood.png", true);
		texture(Textures.METAL, "data/images/metal.png", true);
		texture(Textures.METAL2, "data/images/metal2.png", true);
		
		texture(Textures.GLASS, "data/images/glass.png", true);
		
		texture(Textures.ROPE, "data/images/rope.png", true);
		
		texture(Textures.BACKGROUND, "data/images/background.png", true);
		sprite(Sprites.BACKGROUND, Textures.BACKGROUND);

		// Picks one font set by screen size, and each branch registers all four Fonts ids, so each
		// id is registered exactly once. Traced: 800x480 gives arial-18 text, 42 title and 24
		// button; 1280x720 gives 32, 42 and 32; any height from 320 to 479, such as 480x320, gives
		// 15, 32 and 24; anything shorter gives 10, 15 and 10. Gdx.graphics must already exist
		// when this runs.
		if (Gdx.graphics.getHeight() >= 480f) {
			if (Gdx.graphics.getWidth() == 800) {
				font(Fonts.SCORE_TEXT, "data/fonts/arial-18.png", "data/fonts/arial-18.fnt", false);
				font(Fonts.TEXT, "data/fonts/arial-18.png", "data/fonts/arial-18.fnt", false);
				font(Fonts.TITLE, "data/fonts/arial-42.png", "data/fonts/arial-42.fnt", false);
				font(Fonts.BUTTON, "data/fonts/arial-24.png", "data/fonts/arial-24.fnt", false);
			} else {
				font(Fonts.SCORE_TEXT, "data/fonts/arial-32.png", "data/fonts/arial-32.fnt", false);
				font(Fonts.TEXT, "data/fonts/arial-32.png", "data/fonts/arial-32.fnt", false);
				font(Fonts.TITLE, "data/fonts/arial-42.png", "data/fonts/arial-42.fnt", false);
				font(Fonts.BUTTON, "data/fonts/arial-32.png", "data/fonts/arial-32.fnt", false);
			}
		} else if (Gdx.graphics.getHeight() >= 320) {
			font(Fonts.SCORE_TEXT, "data/fonts/arial-15.png", "data/fonts/arial-15.fnt", false);
			font(Fonts.TEXT, "data/fonts/arial-15.png", "data/fonts/arial-15.fnt", false);
			font(Fonts.TITLE, "data/fonts/arial-32.png", "data/fonts/arial-32.fnt", false);
			font(Fonts.BUTTON, "data/fonts/arial-24.png", "data/fonts/arial-24.fnt", false);
		} else {
			font(Fonts.SCORE_TEXT, "data/fonts/arial-10.png", "data/fonts/arial-10.fnt", false);
			font(Fonts.TEXT, "data/fonts/arial-10.png", "data/fonts/arial-10.fnt", false);
			font(Fonts.TITLE, "data/fonts/arial-15.png", "data/fonts/arial-15.fnt", false);
			font(Fonts.BUTTON, "data/fonts/arial-10.png", "data/fonts/arial-10.fnt", false);
		}

		particleEffect("ParticleEffect", "data/particles/particles.p", "data/particles");
		// Each emitter is looked up by name inside the effect registered under ParticleEffect, so
		// this argument must match that id, and the emitter names must exist in the .p file.
		particleEmitter(Emitters.FIRE, "ParticleEffect", "fire", 0.02f);
		particleEmitter(Emitters.EXPLOSION, "ParticleEffect", "stars", 1f);

		sound(Sounds.HIT, "data/sounds/target_hit.ogg");
		sound(Sounds.SHATTER, "data/sounds/shatter.wav");
		sound(Sounds.NUKE, "data/sounds/nuke.wav");

		// Level resources are declared last, into the same manager, with the files monitor that
		// nothing else in this builder uses.
		Levels.declareLevelResources(resourceManager, filesMonitor);
	}

	/**
	 * Font ids, each registered in every branch of the screen-size check.
	 */
	public static class Fonts {
		public static final String SCORE_TEXT = "SCORE_TEXT";
		public static final String TEXT = "TEXT";
		public static final String TITLE = "TITLE";
		public static final String BUTTON = "BUTTON";
	}

	/**
	 * The first four values equal the literal ids passed to sprite() in the constructor.
	 */
	public static class Sprites {
		public static final String SPLASHSCREEN = "SPLASHSCREEN_SPRITE";
		public static final String LOADINGBAR_FULL = "LOADINGBAR_FULL_SPRITE";
		public static final String LOADINGBAR_EMPTY = "LOADINGBAR_EMPTY_SPRITE";
		public static final String SPIKED_BALL = "SPIKED_BALL_SPRITE";
		public static final String LEVEL_BUTTON = "LevelButtonSprite";
		public static final String INTRO_SPRITE = "INTRO_SPRITE";
		public static final String BUBBLE = "BUBBLE_SPRITE";
		public static final String SPIKES = "SPIKES_SPRITE";
		public static final String WHEEL = "WHEEL_SPRITE";
		public static final String GLASS = "GLASS_SPRITE";
		public static final String ROPE = "ROPE_SPRITE";
		public static final String FINGER = "FINGER_SPRITE";
		public static final String BOMB = "BOMB_SPRITE";
		public static final String SKULL = "SKULL_SPRITE";
		public static final String FIREBALL = "FIREBALL_SPRITE";
		public static final String BACKGROUND = "BACKGROUND_SPRITE";
		
	}

	public static class Buttons {
		public static final String PLAY = "PLAY";
		public static final String LEVEL = "LEVEL";
		public static final String HIGHSCORE = "HIGHSCORE";
		public static final String LEVEL_LOCK = "LEVEL_LOCK";
	}

	/**
	 * As with Sprites, the first four values match the literal texture ids in the constructor. All
	 * ids in these nested classes share one ResourceManager namespace, so their values must stay
	 * distinct.
	 */
	public static class Textures {
		public static final String SPLASHSCREEN = "SPLASHSCREEN_TEXTURE";
		public static final String LOADINGBAR_FULL = "LOADINGBAR_FULL_TEXTURE";
		public static final String LOADINGBAR_EMPTY = "LOADINGBAR_EMPTY_TEXTURE";
		public static final String SPIKED_BALL = "SPIKED_BALL_TEXTURE";
		public static final String INTRO_TEXTURE = "INTRO_TEXTURE";
		public static final String BTN_PLAY = "BUTTON_PLAY_TEXTURE";
		public static final String BTN_LEVEL = "BUTTON_LEVEL_TEXTURE";
		public static final String BTN_HIGHSCORE = "HIGHSCORE_TEXTURE";
		public static final String BTN_LEVEL_LOCK = "BUTTON_LEVEL_LOCK_TEXTURE";
		public static final String WHEEL = "WHEEL_TEXTURE";

		public static final String BUBBLES = "BUBBLES_TEXTURE";
		public static final String BUBBLE = "BUBBLE_TEXTURE";
		
		public static final String SPIKES = "SPIKES_TEXTURE";
	
		public static final String GLASS = "GLASS_TEXTURE";
		public static final String WOOD = "WOOD_TEXTURE";
		public static final String METAL = "METAL_TEXTURE";
		public static final String METAL2 = "METAL2_TEXTURE";
		public static final String WALL = "WALL_TEXTURE";
		public static final String ROPE = "ROPE_TEXTURE";
		public static final String FINGER = "FINGER_TEXTURE";
		public static final String BOMB = "BOMB_TEXTURE";
		public static final String SKULL = "SKULL_TEXTURE";
		public static final String FIREBALL = "FIREBALL_TEXTURE";
		public static final String BACKGROUND = "BACKGROUND_TEXTURE";
	}

	public static class Animations {
		public static final String BUBBLE = "BUBBLE_ANIMATION";
		public static final String BombExplosionAnimation = "BombExplosionAnimation";
	}

	public static class Emitters {
		public static final String FIRE = "FIRE_EMITTER";
		public static final String EXPLOSION = "EXPLOSION_EMITTER";
	}

	/**
	 * Sound ids: the hit sound loads an Ogg file, and the other two load WAV files.
	 */
	public static class Sounds {
		public static final String HIT = "HIT_SOUND";
		public static final String SHATTER = "SHATTER_SOUND";
		public static final String NUKE = "NUKE_SOUND";
	}
}
