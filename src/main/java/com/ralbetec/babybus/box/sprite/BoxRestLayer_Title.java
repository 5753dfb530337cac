/*
 * A sprite showing the rest page's title texture at (512, 520).
 */
package com.ralbetec.babybus.box.sprite;

import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.base.Textures;

/**
 * 休息页的标题文字
 */
public class BoxRestLayer_Title extends SYSprite {

	public BoxRestLayer_Title() {
		super(Textures.box_rest_title, 512, 520);
	}
}
