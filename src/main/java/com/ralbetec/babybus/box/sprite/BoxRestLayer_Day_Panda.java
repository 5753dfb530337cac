/*
 * A sprite showing the day panda texture at (512, 260) on the rest page.
 */
package com.ralbetec.babybus.box.sprite;

import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.base.Textures;

/**
 * 白天休息的panda
 */
public class BoxRestLayer_Day_Panda extends SYSprite {

	public BoxRestLayer_Day_Panda() {
		super(Textures.box_rest_day_panda, 512, 260);
	}
}
