/*
 * Box page with a background and a back-to-game play button, both added through BoxBo. The
 * protected constructor takes the background, so BoxLayer32 can reuse the layout with another
 * image.
 */
package com.ralbetec.babybus.box;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralbetec.babybus.base.SYLayerAd;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.box.bo.BoxBo;
import com.wiyun.engine.opengl.Texture2D;

/**
 * 盒子页，从游戏的返回按钮进入
 */
public class BoxLayer3 extends SYLayerAd {

	public BoxLayer3() {
		this(Textures.box3_bg);
	}

	protected BoxLayer3(Texture2D background) {
		super(true);
		BoxBo bo = new BoxBo();
		bo.addBackground(background, this);
		// 回到游戏
		bo.addPlayButton(Textures.box3_btn_play, this);
	}

	@Override
	public ViewGroup.LayoutParams setADLayoutParams() {
		// The same bottom-centred, wrap-content banner as in BoxLayer1.
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		return lp;
	}
}
