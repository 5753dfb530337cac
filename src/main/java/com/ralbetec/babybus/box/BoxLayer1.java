/*
 * The box's first page: a background, a play button wired through BoxBo, and the music toggle.
 * Background music starts only when CommonData.musicIsOpen is set, and the ad banner's placement
 * comes from setADLayoutParams.
 */
package com.ralbetec.babybus.box;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralbetec.babybus.base.SYBgMusicButton;
import com.ralbetec.babybus.base.SYLayerAd;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.box.bo.BoxBo;
import com.ralbetec.babybus.pair.R;
import com.ralbetec.babybus.pair.common.CommonData;
import com.wiyun.engine.sound.AudioManager;

/**
 * 盒子首页
 */
public class BoxLayer1 extends SYLayerAd {

	public BoxLayer1() {
		super(true);
		BoxBo bo = new BoxBo();
		bo.addBackground(Textures.box1_bg, this);
		// 进入游戏
		bo.addPlayButton(Textures.box1_btn_play, this);
		// 背景音乐按钮
		addChild(new SYBgMusicButton(950, 540, Textures.box_music_on, Textures.box_music_off));
		if (CommonData.musicIsOpen) {
			AudioManager.playBackgroundMusic(R.raw.bgmusic);
		}
	}

	@Override
	public ViewGroup.LayoutParams setADLayoutParams() {
		// The banner keeps its own size and is pinned to the bottom centre of the frame.
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		return lp;
	}
}
