// Stand-in for WiEngine's Animate: shows an Animation's frames on a Sprite as time passes.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class Animate extends IntervalAction {
	private final Animation animation;
	private Object shown;

	protected Animate(Animation animation) {
		super(animation.getDuration());
		this.animation = animation;
	}

	public static Animate make(Animation animation) {
		return new Animate(animation);
	}

	@Override
	protected void begin() {
		shown = null;
	}

	@Override
	protected void update(float t) {
		Object frame = animation.frameAt(t * getDuration());
		if (frame == null || frame == shown || !(target instanceof Sprite))
			return;
		shown = frame;
		if (frame instanceof WYRect)
			((Sprite) target).setTextureRect((WYRect) frame);
		else
			((Sprite) target).setTexture((Texture2D) frame);
	}
}
