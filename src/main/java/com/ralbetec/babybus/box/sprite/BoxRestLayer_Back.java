/*
 * Rest page button at (80, 530). On a touch it plays a click, clears the stored play time and
 * restarts the count, then goes to BoxLayer1 with its texture loader.
 */
package com.ralbetec.babybus.box.sprite;

import android.view.MotionEvent;

import com.ralbetec.babybus.base.SYBo;
import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.box.RestLayer;
import com.ralbetec.babybus.box.bo.RestBo;
import com.ralbetec.babybus.pair.R;
import com.wiyun.engine.sound.AudioManager;

/**
 * 休息页的返回按钮，回到盒子首页，重新计时
 */
public class BoxRestLayer_Back extends SYSprite {

	RestLayer layer;

	public BoxRestLayer_Back(RestLayer layer) {
		super(Textures.box_rest_back, 80, 530);
		this.layer = layer;
		setTouchEnabled(true);
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		AudioManager.playEffect(R.raw.box_click);
		// The count restarts before the page is left, so the new count starts at zero.
		new RestBo().restartCountTime();
		new SYBo().gotoLayer(layer, "BoxLayer1", "loadBoxLayer1", SYBo.REALSE_ALL, SYBo.LOADING);
		return true;
	}
}
