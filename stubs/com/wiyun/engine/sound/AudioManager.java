// Stand-in for WiEngine's AudioManager: keeps the background music's state and the effects played; nothing sounds.
package com.wiyun.engine.sound;

import java.util.ArrayList;
import java.util.List;

public class AudioManager {
	private static final List<Object> playedEffects = new ArrayList<Object>();
	private static boolean musicLoaded, musicPaused;
	private static float backgroundVolume = 1, effectVolume = 1;

	public static synchronized void playEffect(int resId) {
		playedEffects.add(resId);
	}

	public static synchronized void playEffect(String path) {
		playedEffects.add(path);
	}

	/** Nothing to load. */
	public static void preloadEffect(int resId) {
	}

	/** Starts the track from its beginning. */
	public static synchronized void playBackgroundMusic(int resId) {
		musicLoaded = true;
		musicPaused = false;
	}

	public static synchronized void stopBackgroundMusic() {
		musicLoaded = false;
		musicPaused = false;
	}

	public static synchronized void pauseBackgroundMusic() {
		musicPaused = musicLoaded;
	}

	public static synchronized void resumeBackgroundMusic() {
		musicPaused = false;
	}

	/** True while a track is loaded, playing or paused. */
	public static synchronized boolean isBackgroundPlaying() {
		return musicLoaded;
	}

	/** For tests. */
	public static synchronized boolean isBackgroundMusicPaused() {
		return musicPaused;
	}

	public static synchronized void setBackgroundVolume(float volume) {
		backgroundVolume = volume;
	}

	public static synchronized float getBackgroundVolume() {
		return backgroundVolume;
	}

	public static synchronized void setEffectVolume(float volume) {
		effectVolume = volume;
	}

	public static synchronized float getEffectVolume() {
		return effectVolume;
	}

	/** Effect ids and paths in the order played (for tests). */
	public static synchronized List<Object> getPlayedEffects() {
		return new ArrayList<Object>(playedEffects);
	}

	/** Back to the starting state (for tests). */
	public static synchronized void reset() {
		playedEffects.clear();
		musicLoaded = false;
		musicPaused = false;
		backgroundVolume = 1;
		effectVolume = 1;
	}
}
