/*
 * A Button subclass that passes its four state nodes and its click selector straight to the
 * engine's Button; make wraps one texture in a single Sprite and passes that same node for every
 * state.
 */
package com.ralbetec.babybus.base;

import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.utils.TargetSelector;

/**
 * 按钮，每个状态都用同一张图
 */
public class SYButton extends Button implements Const {

	public static SYButton make(Texture2D tex, TargetSelector ts) {
		Sprite spr = Sprite.make(tex);
		return new SYButton(spr, spr, spr, spr, ts);
	}

	public SYButton(Node normal, Node selected, Node disabled, Node focused, TargetSelector ts) {
		super(normal, selected, disabled, focused, ts);
	}
}
