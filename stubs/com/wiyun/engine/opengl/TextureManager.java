// Stand-in for WiEngine's TextureManager: textures hold no memory here, so it only counts removals.
package com.wiyun.engine.opengl;

public class TextureManager {
	private static TextureManager instance;
	private int removals;

	public static synchronized TextureManager getInstance() {
		if (instance == null)
			instance = new TextureManager();
		return instance;
	}

	public synchronized void removeAllTextures() {
		removals++;
	}

	/** How many times removeAllTextures ran (for tests). */
	public synchronized int getRemovalCount() {
		return removals;
	}
}
