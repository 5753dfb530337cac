/*
 * Holds the box screens' textures in static fields and loads them in groups, one group per screen.
 * Each field stays null until its load method runs, so a screen's group must be loaded before that
 * screen is built. The loads use makePNG without autoRelease and overwrite the fields on every
 * call.
 */
package com.ralbetec.babybus.box;

import com.ralbetec.babybus.base.util.Texture2DUtil;
import com.wiyun.engine.opengl.Texture2D;

/**
 * 盒子用的纹理
 */
public class BoxTextures {

	/** loading页背景 */
	public static Texture2D box_loading_bg;

	/** 盒子首页 */
	public static Texture2D box1_bg;
	public static Texture2D box1_btn_play;
	/** 背景音乐按钮 */
	public static Texture2D box_music_on;
	public static Texture2D box_music_off;

	/** 盒子页 */
	public static Texture2D box3_bg;
	public static Texture2D box32_bg;
	public static Texture2D box3_btn_play;

	/** 休息页 */
	public static Texture2D box_rest_bg;
	public static Texture2D box_rest_star1;
	public static Texture2D box_rest_star2;
	public static Texture2D box_rest_item;
	public static Texture2D box_rest_day_panda;
	public static Texture2D box_rest_night_panda;
	public static Texture2D box_rest_title;
	public static Texture2D box_rest_back;

	public static void loadLoading() {
		box_loading_bg = Texture2DUtil.makePNG("box/loading_bg.png");
	}

	/**
	 * Each load method reads its PNGs from the box folder of the assets, one texture per field.
	 */
	public static void loadBoxLayer1() {
		box1_bg = Texture2DUtil.makePNG("box/box1/bg.png");
		box1_btn_play = Texture2DUtil.makePNG("box/box1/btn_play.png");
		box_music_on = Texture2DUtil.makePNG("box/music_on.png");
		box_music_off = Texture2DUtil.makePNG("box/music_off.png");
	}

	/**
	 * Loads both page backgrounds, since either BoxLayer3 or BoxLayer32 may be shown with the same
	 * button.
	 */
	public static void loadBoxLayer3() {
		box3_bg = Texture2DUtil.makePNG("box/box3/bg.png");
		box32_bg = Texture2DUtil.makePNG("box/box32/bg.png");
		box3_btn_play = Texture2DUtil.makePNG("box/box3/btn_play.png");
	}

	public static void loadRest() {
		box_rest_bg = Texture2DUtil.makePNG("box/rest/bg.png");
		box_rest_star1 = Texture2DUtil.makePNG("box/rest/star1.png");
		box_rest_star2 = Texture2DUtil.makePNG("box/rest/star2.png");
		box_rest_item = Texture2DUtil.makePNG("box/rest/night_item.png");
		box_rest_day_panda = Texture2DUtil.makePNG("box/rest/day_panda.png");
		box_rest_night_panda = Texture2DUtil.makePNG("box/rest/night_panda.png");
		box_rest_title = Texture2DUtil.makePNG("box/rest/title.png");
		box_rest_back = Texture2DUtil.makePNG("box/rest/back.png");
	}
}
