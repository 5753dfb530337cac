/*
 * A sprite showing the night panda texture at (700, 220) on the rest page.
 */
package com.ralbetec.babybus.box.sprite;

import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.base.Textures;

/**
 * 晚上睡觉的panda
 */
public class BoxRestLayer_Night_Panda extends SYSprite {

	public BoxRestLayer_Night_Panda() {
		super(Textures.box_rest_night_panda, 700, 220);
	}
}
