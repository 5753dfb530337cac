// Stand-in for WiEngine's RotateZoomTransition; nothing is drawn.
package com.wiyun.engine.transitions;

import com.wiyun.engine.nodes.Scene;

/**
 * Rotates and zooms nothing here, unlike WiEngine.
 */
public class RotateZoomTransition extends TransitionScene {
	protected RotateZoomTransition(float duration, Scene scene) {
		super(duration, scene);
	}

	public static RotateZoomTransition make(float duration, Scene scene) {
		return new RotateZoomTransition(duration, scene);
	}
}
