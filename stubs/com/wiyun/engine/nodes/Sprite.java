// Stand-in for WiEngine's Sprite: a node showing a texture, or a rect of it; its size follows what it shows.
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class Sprite extends Node {
	private Texture2D texture;
	private WYRect rect;

	public Sprite(Texture2D texture) {
		setTexture(texture);
	}

	public Sprite(Texture2D texture, WYRect rect) {
		this.texture = texture;
		setTextureRect(rect);
	}

	public static Sprite make(Texture2D texture) {
		return new Sprite(texture);
	}

	public static Sprite make(Texture2D texture, WYRect rect) {
		return new Sprite(texture, rect);
	}

	/** Keeps the rect if one was set, else takes the texture's size. */
	public void setTexture(Texture2D texture) {
		this.texture = texture;
		if (rect == null && texture != null)
			setContentSize(texture.getWidth(), texture.getHeight());
	}

	public Texture2D getTexture() {
		return texture;
	}

	public void setTextureRect(WYRect rect) {
		this.rect = rect;
		setContentSize(rect.width, rect.height);
	}

	public WYRect getTextureRect() {
		return rect != null ? rect : WYRect.make(0, 0, getWidth(), getHeight());
	}

	@Override
	protected String describe() {
		return texture == null ? "" : " " + texture.getPath();
	}
}
