/*
 * Base of the box's business classes. It adds to SYBo a play button whose click plays a sound and
 * loads the game layer named in the string resources.
 */
package com.ralbetec.babybus.box.bo;

import com.ralbetec.babybus.base.SYBo;
import com.ralbetec.babybus.base.SYButton;
import com.ralbetec.babybus.base.util.ResUtil;
import com.ralbetec.babybus.box.BoxConst;
import com.ralbetec.babybus.pair.R;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.utils.TargetSelector;

/**
 * 盒子的商务类的基类
 */
public class BoxBo extends SYBo implements BoxConst {

	/** 添加进入游戏的按钮 */
	public void addPlayButton(Texture2D tex, Layer layer) {
		// The selector finds gotoGame through this signature string and passes 0.0f and the layer,
		// so the string must keep matching gotoGame's parameters.
		SYButton playBtn = SYButton.make(tex, new TargetSelector(this,
				"gotoGame(float,com.wiyun.engine.nodes.Layer)", new Object[] { 0.0f, layer }));
		// x 512 is the middle of the 1024-wide screen.
		playBtn.setPosition(512, 250);
		layer.addChild(playBtn, 10);
	}

	/** 进入游戏，层名和载入资源的方法名在strings.xml里 */
	public void gotoGame(float t, Layer layer) {
		AudioManager.playEffect(R.raw.box_click);
		gotoLayer(layer, ResUtil.getValue(R.string.gotolayer), ResUtil.getValue(R.string.gotolayer_res), REALSE_ALL, LOADING);
	}
}
