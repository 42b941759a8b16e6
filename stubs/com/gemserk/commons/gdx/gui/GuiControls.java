/*
 * Replacement for the gemserk commons-gdx library's GuiControls (not served by any registry):
 * builders for labels, image buttons and text buttons.
 */
package com.gemserk.commons.gdx.gui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class GuiControls {

	public static LabelBuilder label(String text) {
		return new LabelBuilder(new Text(text));
	}

	public static ImageButtonBuilder imageButton(Sprite sprite) {
		return new ImageButtonBuilder(new ImageButton(sprite));
	}

	public static TextButtonBuilder textButton() {
		return new TextButtonBuilder(new TextButton(""));
	}

	/**
	 * Sets what every control has: id, position and centre fractions.
	 */
	@SuppressWarnings("unchecked")
	public static abstract class Builder<B extends Builder<B, C>, C extends Control> {

		protected final C control;

		Builder(C control) {
			this.control = control;
		}

		public B id(String id) {
			control.setId(id);
			return (B) this;
		}

		public B position(float x, float y) {
			control.setPosition(x, y);
			return (B) this;
		}

		public B center(float cx, float cy) {
			control.setCenter(cx, cy);
			return (B) this;
		}

		public C build() {
			return control;
		}

	}

	public static class LabelBuilder extends Builder<LabelBuilder, Text> {

		LabelBuilder(Text text) {
			super(text);
		}

		public LabelBuilder font(BitmapFont font) {
			control.font = font;
			return this;
		}

		public LabelBuilder color(Color color) {
			control.color.set(color);
			return this;
		}

	}

	public static class ImageButtonBuilder extends Builder<ImageButtonBuilder, ImageButton> {

		ImageButtonBuilder(ImageButton imageButton) {
			super(imageButton);
		}

		public ImageButtonBuilder size(float width, float height) {
			control.setSize(width, height);
			return this;
		}

		public ImageButtonBuilder color(float r, float g, float b, float a) {
			control.setColor(r, g, b, a);
			return this;
		}

		public ImageButtonBuilder color(Color color) {
			control.setColor(color.r, color.g, color.b, color.a);
			return this;
		}

		public ImageButtonBuilder handler(ButtonHandler handler) {
			control.handler = handler;
			return this;
		}

	}

	public static class TextButtonBuilder extends Builder<TextButtonBuilder, TextButton> {

		TextButtonBuilder(TextButton textButton) {
			super(textButton);
		}

		public TextButtonBuilder text(String text) {
			control.setText(text);
			return this;
		}

		public TextButtonBuilder notOverColor(Color color) {
			control.notOverColor.set(color);
			control.color.set(color);
			return this;
		}

		public TextButtonBuilder overColor(Color color) {
			control.overColor.set(color);
			return this;
		}

		public TextButtonBuilder boundsOffset(float x, float y) {
			control.offsetX = x;
			control.offsetY = y;
			return this;
		}

		public TextButtonBuilder handler(ButtonHandler handler) {
			control.handler = handler;
			return this;
		}

		/**
		 * Without a font the text button uses libGDX's built-in one.
		 */
		@Override
		public TextButton build() {
			if (control.font == null)
				control.font = new BitmapFont();
			return control;
		}

	}

}
