/*
 * Sprite button that turns background music on and off when touched. The choice is kept in the
 * shared static CommonData.musicIsOpen, so every screen sees the same setting. The texture shows
 * the state: openTex when music is on, closeTex when it is off.
 */
package com.ralbetec.babybus.base;

import android.view.MotionEvent;

import com.ralbetec.babybus.pair.R;
import com.ralbetec.babybus.pair.common.CommonData;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;

/**
 * 背景音乐按钮
 */
public class SYBgMusicButton extends Sprite {

	CommonData commonData;
	
	Texture2D openTex;
	Texture2D closeTex;
	public SYBgMusicButton(float x, float y,Texture2D openTex,Texture2D closeTex) {
		
		super(openTex);
		this.openTex=openTex;
		this.closeTex=closeTex;
		
		setPosition(x, y);
		// 设置为触摸
		setTouchEnabled(true);

		// 设置优先级
		setTouchPriority(20);

		setScale(0.7f);

		setZOrder(200);
		
		// A button made while music is switched off stops any playing music and shows the closed
		// texture, so a new screen matches the saved choice.
		if (!CommonData.musicIsOpen) {
			AudioManager.stopBackgroundMusic();
			setTexture(closeTex);

		
		}
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {

		AudioManager.playEffect(R.raw.touches);

		// The branch depends on both the flag and whether the engine reports music playing.
		// Turning off pauses if music is playing and stops it otherwise. Turning on resumes if
		// music is playing and otherwise starts bgmusic from the beginning.
		if (CommonData.musicIsOpen && AudioManager.isBackgroundPlaying()) {

			setTexture(closeTex);
			AudioManager.pauseBackgroundMusic();
			CommonData.musicIsOpen = false;
			

		} else if (CommonData.musicIsOpen
				&& !AudioManager.isBackgroundPlaying()) {

			setTexture(closeTex);
			AudioManager.stopBackgroundMusic();
			CommonData.musicIsOpen = false;

		} else if (!CommonData.musicIsOpen
				&& !AudioManager.isBackgroundPlaying()) {
			
			setTexture(openTex);
			AudioManager.playBackgroundMusic(R.raw.bgmusic);
			CommonData.musicIsOpen = true;

		} else if (!CommonData.musicIsOpen && AudioManager.isBackgroundPlaying()) {
			
			setTexture(openTex);
			AudioManager.resumeBackgroundMusic();
			CommonData.musicIsOpen = true;
			
		}

		// Returning true consumes the touch, so it does not reach lower-priority handlers.
		return true;
	}

}
