// Stand-in for WiEngine's Texture2D: an asset path whose size is read from the PNG header; nothing is uploaded.
package com.wiyun.engine.opengl;

import com.wiyun.engine.BaseObject;
import com.wiyun.engine.nodes.Director;

import java.io.DataInputStream;
import java.io.IOException;

public class Texture2D extends BaseObject {
	private final String path;
	private float width = -1, height;

	private Texture2D(String path) {
		this.path = path;
	}

	public static Texture2D make(String path) {
		return new Texture2D(path);
	}

	public static Texture2D makePNG(String path) {
		return new Texture2D(path);
	}

	public String getPath() {
		return path;
	}

	public float getWidth() {
		load();
		return width;
	}

	public float getHeight() {
		load();
		return height;
	}

	/** Reads the IHDR width and height (bytes 16..23); a missing asset throws. */
	private synchronized void load() {
		if (width >= 0)
			return;
		try (DataInputStream in = new DataInputStream(Director.getInstance().getContext().getAssets().open(path))) {
			in.readFully(new byte[16]);
			int w = in.readInt();
			height = in.readInt();
			width = w;
		} catch (IOException e) {
			throw new IllegalStateException("texture not found in assets: " + path, e);
		}
	}
}
