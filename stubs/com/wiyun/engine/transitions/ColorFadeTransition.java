// Stand-in for WiEngine's ColorFadeTransition: keeps its colour; nothing is drawn.
package com.wiyun.engine.transitions;

import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.types.WYColor3B;

/**
 * Draws no fade, unlike WiEngine, which fades the scenes through this colour.
 */
public class ColorFadeTransition extends TransitionScene {
	protected ColorFadeTransition(float duration, Scene scene, WYColor3B color) {
		super(duration, scene);
		setColor(color);
	}

	public static ColorFadeTransition make(float duration, Scene scene) {
		return new ColorFadeTransition(duration, scene, WYColor3B.make(0, 0, 0));
	}

	public static ColorFadeTransition make(float duration, Scene scene, WYColor3B color) {
		return new ColorFadeTransition(duration, scene, color);
	}
}
