/*
 * Sprite base whose constructors combine a texture, an optional region of it, a position and an
 * autoRelease call. The two public playAnimate methods build an Animation, one from regions and
 * one from textures, and both end in the private one, which runs it once or forever on this
 * sprite.
 */
package com.ralbetec.babybus.base;

import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

/**
 * 精灵的基类
 */
public class SYSprite extends Sprite implements Const {

	public SYSprite(Texture2D tex) {
		super(tex);
	}

	/** @param isAutoRelease 是否自动释放 */
	public SYSprite(Texture2D tex, boolean isAutoRelease) {
		super(tex);
		if (isAutoRelease) {
			autoRelease();
		}
	}

	/**
	 * With a rect, only that region of the texture is drawn, as with one frame cut from a sheet.
	 */
	public SYSprite(Texture2D tex, WYRect rect, boolean isAutoRelease) {
		super(tex, rect);
		if (isAutoRelease) {
			autoRelease();
		}
	}

	public SYSprite(Texture2D tex, float x, float y) {
		super(tex);
		setPosition(x, y);
	}

	public SYSprite(Texture2D tex, WYRect rect, float x, float y) {
		super(tex, rect);
		setPosition(x, y);
	}

	public SYSprite(Texture2D tex, WYRect rect, float x, float y, boolean isAutoRelease) {
		// Delegates so autoRelease runs before the position is set, the same as in the
		// three-argument form.
		this(tex, rect, isAutoRelease);
		setPosition(x, y);
	}

	/**
	 * 播放帧动画
	 * @param duration 每帧的时间
	 * @param rects 每帧在纹理上的区域
	 * @param isRepeat 是否一直重复
	 */
	public void playAnimate(float duration, WYRect[] rects, boolean isRepeat) {
		Animation animation = (Animation) new Animation(0, 0).autoRelease();
		// Every rect becomes a frame of the same length, so 4 rects at 0.1 give a 0.4 s cycle.
		animation.addFrame(duration, rects);
		playAnimate(animation, isRepeat);
	}

	/**
	 * 播放帧动画
	 * @param duration 每帧的时间
	 * @param texs 每帧的纹理
	 * @param isRepeat 是否一直重复
	 */
	public void playAnimate(float duration, Texture2D[] texs, boolean isRepeat) {
		playAnimate((Animation) new Animation(0, duration, texs).autoRelease(), isRepeat);
	}

	private void playAnimate(Animation animation, boolean isRepeat) {
		IntervalAction animate = (IntervalAction) Animate.make(animation).autoRelease();
		// RepeatForever loops the cycle; without isRepeat, the Animate plays its frames once.
		runAction(isRepeat ? RepeatForever.make(animate) : animate);
	}
}
