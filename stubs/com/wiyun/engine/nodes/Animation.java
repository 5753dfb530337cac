// Stand-in for WiEngine's Animation: a list of frames (texture rects or textures), each shown for its duration.
package com.wiyun.engine.nodes;

import com.wiyun.engine.BaseObject;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Animation extends BaseObject {
	private final List<Object> frames = new ArrayList<Object>();
	private final List<Float> durations = new ArrayList<Float>();

	public Animation(int id, float duration, Texture2D... textures) {
		addFrame(duration, textures);
	}

	public void addFrame(float duration, WYRect... rects) {
		add(duration, rects);
	}

	public void addFrame(float duration, Texture2D... textures) {
		add(duration, textures);
	}

	private void add(float duration, Object[] list) {
		Collections.addAll(frames, list);
		for (int i = 0; i < list.length; i++)
			durations.add(duration);
	}

	public float getDuration() {
		float sum = 0;
		for (float d : durations)
			sum += d;
		return sum;
	}

	/** The frame (a WYRect or a Texture2D) shown at this time; the last one at the end, null if none. */
	public Object frameAt(float time) {
		float end = 0;
		for (int i = 0; i < frames.size(); i++) {
			end += durations.get(i);
			if (time < end)
				return frames.get(i);
		}
		return frames.isEmpty() ? null : frames.get(frames.size() - 1);
	}
}
