/*
 * A button that uses one sprite for every state image. It is placed at the given point with unit
 * scale and marked auto-released. The two make factories differ only in whether the sprite covers
 * the whole texture or one rectangle of it.
 */
package com.ralbetec.babybus.pair.sprite;

import com.ralbetec.babybus.base.Const;
import com.ralbetec.babybus.pair.common.Coord;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

public class MyButton extends Button implements Const, Coord {
	public static MyButton make(Texture2D tex, float x, float y,
			TargetSelector ts) {
		Sprite spr = Sprite.make(tex);
		return new MyButton(spr, x, y, ts);
	}
	public static MyButton make(Texture2D tex, WYRect rect, float x, float y,
			TargetSelector ts) {
		Sprite spr = Sprite.make(tex,rect);
		return new MyButton(spr, x, y, ts);
	}

	public MyButton(Sprite spr, float x, float y, TargetSelector ts) {
		// The same sprite is passed for every state, so the button does not change its look
		// between states.
		super(spr, spr, spr, spr, ts);
		setScale(1.f, 1.f);
		setPosition(x, y);
		autoRelease();
	}

}
