/*
 * BoxLayer3 with the box32 background texture instead of box3.
 */
package com.ralbetec.babybus.box;

import com.ralbetec.babybus.base.Textures;

/**
 * 类型7以上的应用的盒子页，背景不同
 */
public class BoxLayer32 extends BoxLayer3 {

	public BoxLayer32() {
		super(Textures.box32_bg);
	}
}
