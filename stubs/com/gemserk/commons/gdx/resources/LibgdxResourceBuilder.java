/*
 * Replacement for the gemserk gdx commons LibgdxResourceBuilder (not served by any registry):
 * declares libGDX resources read from the internal files on a ResourceManager. Textures, fonts,
 * effects and sounds are shared; every get() of a sprite, an animation or an emitter gives a new
 * object, since each entity moves, plays or scales its own.
 */
package com.gemserk.commons.gdx.resources;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.gemserk.animation4j.gdx.Animation;
import com.gemserk.commons.gdx.graphics.ParticleEmitterUtils;
import com.gemserk.resources.ResourceManager;
import com.gemserk.resources.dataloaders.DataLoader;

public class LibgdxResourceBuilder {

	protected final ResourceManager<String> resourceManager;

	public LibgdxResourceBuilder(ResourceManager<String> resourceManager) {
		this.resourceManager = resourceManager;
	}

	protected void texture(String id, String path) {
		texture(id, path, false);
	}

	/**
	 * @param linearFilter
	 *            Linear filtering when true, else libGDX's default (Nearest).
	 */
	protected void texture(String id, final String path, final boolean linearFilter) {
		resourceManager.add(id, new DataLoader<Texture>() {
			@Override
			public Texture load() {
				Texture texture = new Texture(Gdx.files.internal(path));
				if (linearFilter)
					texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
				return texture;
			}
		});
	}

	/**
	 * A sprite of the whole texture textureId.
	 */
	protected void sprite(String id, final String textureId) {
		resourceManager.add(id, new DataLoader<Sprite>() {
			@Override
			public Sprite load() {
				Texture texture = resourceManager.getResourceValue(textureId);
				return new Sprite(texture);
			}

			@Override
			public Sprite copy(Sprite loaded) {
				return new Sprite(loaded);
			}
		});
	}

	/**
	 * An animation of frames w by h cut left to right from (x, y) of the texture textureId.
	 */
	protected void animation(String id, final String textureId, final int x, final int y, final int w, final int h, final int frames, final boolean loop,
			final int frameTime) {
		resourceManager.add(id, new DataLoader<Animation>() {
			@Override
			public Animation load() {
				Texture texture = resourceManager.getResourceValue(textureId);
				Sprite[] sprites = new Sprite[frames];
				for (int i = 0; i < frames; i++)
					sprites[i] = new Sprite(texture, x + i * w, y, w, h);
				return new Animation(sprites, frameTime, loop);
			}

			@Override
			public Animation copy(Animation loaded) {
				return load();
			}
		});
	}

	protected void font(String id, final String imagePath, final String fontPath, final boolean flip) {
		resourceManager.add(id, new DataLoader<BitmapFont>() {
			@Override
			public BitmapFont load() {
				return new BitmapFont(Gdx.files.internal(fontPath), Gdx.files.internal(imagePath), flip);
			}
		});
	}

	/**
	 * @param imagesDir
	 *            the directory holding the images the effect file names.
	 */
	protected void particleEffect(String id, final String effectPath, final String imagesDir) {
		resourceManager.add(id, new DataLoader<ParticleEffect>() {
			@Override
			public ParticleEffect load() {
				ParticleEffect effect = new ParticleEffect();
				effect.load(Gdx.files.internal(effectPath), Gdx.files.internal(imagesDir));
				return effect;
			}
		});
	}

	/**
	 * The emitter emitterName of the effect effectId, scaled by scale.
	 */
	protected void particleEmitter(String id, final String effectId, final String emitterName, final float scale) {
		resourceManager.add(id, new DataLoader<ParticleEmitter>() {
			@Override
			public ParticleEmitter load() {
				ParticleEffect effect = resourceManager.getResourceValue(effectId);
				ParticleEmitter emitter = new ParticleEmitter(effect.findEmitter(emitterName));
				ParticleEmitterUtils.scaleEmitter(emitter, scale);
				return emitter;
			}

			@Override
			public ParticleEmitter copy(ParticleEmitter loaded) {
				return new ParticleEmitter(loaded);
			}
		});
	}

	protected void sound(String id, final String path) {
		resourceManager.add(id, new DataLoader<Sound>() {
			@Override
			public Sound load() {
				return Gdx.audio.newSound(Gdx.files.internal(path));
			}
		});
	}

}
