/*
 * A touchable sprite that switches background music volume between 1 and 0 and shows a matching on
 * or off image. The factory used sets its mode: swapping a sub-rectangle of one texture, or
 * swapping between two whole textures. The state lives in the static soundOn, which every instance
 * shares, so a new button starts in whatever state the last tap left.
 */
package com.ralbetec.babybus.base.sprite;

import android.view.MotionEvent;

import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.pair.R;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYRect;

/**
 * 声音按钮
 * 
 * 
 */
public class SoundBtn extends SYSprite {
	Texture2D textOn,textOff;
	/** 静音时 */
	WYRect soundoffRect;
	/** 播放时 */
	WYRect soundonRect;
	
	public static boolean soundOn = true;
	
	/**
	 * Picks the rectangle for the current soundOn and sets the volume to match, so a button made
	 * while muted shows rectSilence and keeps the music at 0.
	 */
	public static SoundBtn make(Texture2D texture, WYRect rectMusic, WYRect rectSilence, float x, float y) {
		WYRect rect;
		if (soundOn) {
			rect = rectMusic;
			AudioManager.setBackgroundVolume(1f);
		} else {
			rect = rectSilence;
			AudioManager.setBackgroundVolume(0f);
		}

		return new SoundBtn(texture, rect, rectMusic, rectSilence, x, y);
	}
	
	public static SoundBtn make(Texture2D textOn,Texture2D textOff,float x, float y){
		Texture2D text;
		if(soundOn){
			text = textOn;
			AudioManager.setBackgroundVolume(1f);
		}else{
			text = textOff;
			AudioManager.setBackgroundVolume(0f);
		}
		
		return new SoundBtn(text, textOn, textOff, x, y);
	}
	
	private SoundBtn(Texture2D texture, WYRect rect, WYRect rectMusic, WYRect rectSilence, float x, float y) {
		super(texture, rect, x, y);
		this.soundoffRect = rectSilence;
		this.soundonRect = rectMusic;
		
		setTouchEnabled(true);
	}
	
	
	/**
	 * 
	 * @param text 当前显示的Texture
	 * @param textOn 播放的Texture
	 * @param textOff 静音的Texture
	 * @param x
	 * @param y
	 */
	private SoundBtn(Texture2D text,Texture2D textOn,Texture2D textOff,float x,float y){
		super(text, x, y);
		this.textOn = textOn;
		this.textOff = textOff;
		
		setTouchEnabled(true);
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		
		AudioManager.playEffect(R.raw.box_click);
		setColor(WYColor3B.make(150, 150, 150));
		
		return true;
	}
	
	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		setColor(WYColor3B.make(255, 255, 255));
		
		//用不同的Texture作图片的情况。
		if(textOn != null && textOff != null){
			if (soundOn) {
				AudioManager.setBackgroundVolume(0f);
				setTexture(textOff);
			} else {
				AudioManager.setBackgroundVolume(1f);
				setTexture(textOn);
			}
		}else{
			if (soundOn) {
				AudioManager.setBackgroundVolume(0f);
				setTextureRect(soundoffRect);
			} else {
				AudioManager.setBackgroundVolume(1f);
				setTextureRect(soundonRect);
			}
		}
		//反向
		soundOn = !soundOn;
		
		return true;
	}
	
}
