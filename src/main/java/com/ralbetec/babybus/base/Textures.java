/*
 * Holds every game texture as a public static field, so any class can read one after a single call
 * to load(). load() decodes each PNG from the asset folders through Texture2DUtil.makePNG and
 * stores it in its field. It then calls Sounds.load(), so one call prepares both images and
 * sounds. Until load() has run, each field here is null, so it must be called before any screen
 * that reads these fields is built. Each fruit has three textures: a plain one, a smiling one, and
 * a smiling one with a bubble.
 */
package com.ralbetec.babybus.base;

import com.ralbetec.babybus.base.util.Texture2DUtil;
import com.ralbetec.babybus.box.BoxTextures;
import com.ralbetec.babybus.pair.common.Sounds;
import com.wiyun.engine.opengl.Texture2D;

/**
 * 游戏用的纹理
 * 
 */
public class Textures extends BoxTextures{
	
	/** 苹果*/
	public static Texture2D appleOriginal;
	/** 香蕉*/
	public static Texture2D bananaOriginal;
	/** 葡萄*/
	public static Texture2D grapeOriginal;
	/** 橘子*/
	public static Texture2D orangeOriginal;
	/** 鸭梨*/
	public static Texture2D pearOriginal;
	/** 菠萝*/
	public static Texture2D pineappleOriginal;
	/** 草莓*/
	public static Texture2D strawberryOriginal;
	/** 西瓜*/
	public static Texture2D watermellonOriginal;
	/** 荔枝*/
	public static Texture2D leecheeOriginal;
	/** 榴梿*/
	public static Texture2D durianOriginal;
	/** 火龙果*/
	public static Texture2D dragon_fruitOriginal;
	/** 樱桃*/
	public static Texture2D cherryOriginal;
	/** 柠檬*/
	public static Texture2D lemonOriginal;
	/** 猕猴桃*/
	public static Texture2D kiwi_fruitOriginal;
	/** 木瓜*/
	public static Texture2D pawpawOriginal;
	/** 椰子*/
	public static Texture2D coconutOriginal;
	
	
	/** 开心苹果*/
	public static Texture2D appleSmile;
	/** 开心香蕉*/
	public static Texture2D bananaSmile;
	/** 开心葡萄*/
	public static Texture2D grapeSmile;
	/** 开心橘子*/
	public static Texture2D orangeSmile;
	/** 开心鸭梨*/
	public static Texture2D pearSmile;
	/** 开心菠萝*/
	public static Texture2D pineappleSmile;
	/** 开心草莓*/
	public static Texture2D strawberrySmile;
	/** 开心西瓜*/
	public static Texture2D watermellonSmile;
	/** 开心荔枝*/
	public static Texture2D leecheeSmile;
	/** 开心榴梿*/
	public static Texture2D durianSmile;
	/** 开心火龙果*/
	public static Texture2D dragon_fruitSmile;
	/** 开心樱桃*/
	public static Texture2D cherrySmile;
	/** 开心柠檬*/
	public static Texture2D lemonSmile;
	/** 开心猕猴桃*/
	public static Texture2D kiwi_fruitSmile;
	/** 开心木瓜*/
	public static Texture2D pawpawSmile;
	/** 开心椰子*/
	public static Texture2D coconutSmile;
	
	/** 开心苹果（有气泡）*/
	public static Texture2D appleSmile2;
	/** 开心香蕉（有气泡）*/
	public static Texture2D bananaSmile2;
	/** 开心葡萄（有气泡）*/
	public static Texture2D grapeSmile2;
	/** 开心橘子（有气泡）*/
	public static Texture2D orangeSmile2;
	/** 开心鸭梨（有气泡）*/
	public static Texture2D pearSmile2;
	/** 开心菠萝（有气泡）*/
	public static Texture2D pineappleSmile2;
	/** 开心草莓（有气泡）*/
	public static Texture2D strawberrySmile2;
	/** 开心西瓜（有气泡）*/
	public static Texture2D watermellonSmile2;
	/** 开心荔枝（有气泡）*/
	public static Texture2D leecheeSmile2;
	/** 开心榴梿（有气泡）*/
	public static Texture2D durianSmile2;
	/** 开心火龙果（有气泡）*/
	public static Texture2D dragon_fruitSmile2;
	/** 开心樱桃（有气泡）*/
	public static Texture2D cherrySmile2;
	/** 开心柠檬（有气泡）*/
	public static Texture2D lemonSmile2;
	/** 开心猕猴桃（有气泡）*/
	public static Texture2D kiwi_fruitSmile2;
	/** 开心木瓜（有气泡）*/
	public static Texture2D pawpawSmile2;
	/** 开心椰子（有气泡）*/
	public static Texture2D coconutSmile2;
	
	/** 测击parts背景*/
	public static Texture2D as_2;
	/** 背景*/
	public static Texture2D bk;
	/** 太阳花*/
	public static Texture2D sdx;
	/**
	 * Loaded from sunflower/sx.png, from the same folder as sdx.
	 */
	public static Texture2D sx;
	/** 背景b1*/
	public static Texture2D b1;
	/** return btn*/
	public static Texture2D btn_return;
	/**
	 * Despite its name, this holds box/xiongmao.png rather than a variant of btn_return.png.
	 */
	public static Texture2D btn_return1;
	/**
	 * Holds box/yangjingback.png; as with btn_return1, the file name does not follow the field
	 * name.
	 */
	public static Texture2D btn_return2;
	
	
	/**
	 * Each call assigns every static texture field once. Calling it again replaces each field with
	 * a newly made texture, while any sprite that already holds an older reference keeps it.
	 * Sounds.load() runs last, after all images.
	 */
	public static void load(){
		//加载所有的纹理
		appleOriginal = Texture2DUtil.makePNG("fruit/appleOriginal.png");
		bananaOriginal = Texture2DUtil.makePNG("fruit/bananaOriginal.png");
		grapeOriginal = Texture2DUtil.makePNG("fruit/grapeOriginal.png");
		orangeOriginal = Texture2DUtil.makePNG("fruit/orangeOriginal.png");
		pearOriginal = Texture2DUtil.makePNG("fruit/pearOriginal.png");
		pineappleOriginal = Texture2DUtil.makePNG("fruit/pineappleOriginal.png");
		strawberryOriginal = Texture2DUtil.makePNG("fruit/strawberryOriginal.png");
		watermellonOriginal = Texture2DUtil.makePNG("fruit/watermellonOriginal.png");
		leecheeOriginal = Texture2DUtil.makePNG("fruit/leecheeOriginal.png");
		durianOriginal = Texture2DUtil.makePNG("fruit/durianOriginal.png");
		// File names drop the underscore in the field name, so dragon_fruitOriginal reads
		// dragonfruitOriginal.png. The same holds for kiwi_fruit and for the Smile and Smile2
		// files below.
		dragon_fruitOriginal = Texture2DUtil.makePNG("fruit/dragonfruitOriginal.png");
		cherryOriginal = Texture2DUtil.makePNG("fruit/cherryOriginal.png");
		lemonOriginal = Texture2DUtil.makePNG("fruit/lemonOriginal.png");
		kiwi_fruitOriginal = Texture2DUtil.makePNG("fruit/kiwifruitOriginal.png");
		pawpawOriginal = Texture2DUtil.makePNG("fruit/pawpawOriginal.png");
		coconutOriginal = Texture2DUtil.makePNG("fruit/coconutOriginal.png");
		// Smiling variants follow in the same fruit order as the plain ones, with Smile as the
		// file suffix.
		appleSmile = Texture2DUtil.makePNG("fruit/appleSmile.png");
		bananaSmile = Texture2DUtil.makePNG("fruit/bananaSmile.png");
		grapeSmile = Texture2DUtil.makePNG("fruit/grapeSmile.png");
		orangeSmile = Texture2DUtil.makePNG("fruit/orangeSmile.png");
		pearSmile = Texture2DUtil.makePNG("fruit/pearSmile.png");
		pineappleSmile = Texture2DUtil.makePNG("fruit/pineappleSmile.png");
		strawberrySmile = Texture2DUtil.makePNG("fruit/strawberrySmile.png");
		watermellonSmile = Texture2DUtil.makePNG("fruit/watermellonSmile.png");
		leecheeSmile = Texture2DUtil.makePNG("fruit/leecheeSmile.png");
		durianSmile = Texture2DUtil.makePNG("fruit/durianSmile.png");
		dragon_fruitSmile = Texture2DUtil.makePNG("fruit/dragonfruitSmile.png");
		cherrySmile = Texture2DUtil.makePNG("fruit/cherrySmile.png");
		lemonSmile = Texture2DUtil.makePNG("fruit/lemonSmile.png");
		kiwi_fruitSmile = Texture2DUtil.makePNG("fruit/kiwifruitSmile.png");
		pawpawSmile = Texture2DUtil.makePNG("fruit/pawpawSmile.png");
		coconutSmile = Texture2DUtil.makePNG("fruit/coconutSmile.png");
		// Bubble variants use the suffix Smile2, again in the same fruit order. If an asset is
		// renamed, the path here and the matching field must be changed together.
		appleSmile2 = Texture2DUtil.makePNG("fruit/appleSmile2.png");
		bananaSmile2 = Texture2DUtil.makePNG("fruit/bananaSmile2.png");
		grapeSmile2 = Texture2DUtil.makePNG("fruit/grapeSmile2.png");
		orangeSmile2 = Texture2DUtil.makePNG("fruit/orangeSmile2.png");
		pearSmile2 = Texture2DUtil.makePNG("fruit/pearSmile2.png");
		pineappleSmile2 = Texture2DUtil.makePNG("fruit/pineappleSmile2.png");
		strawberrySmile2 = Texture2DUtil.makePNG("fruit/strawberrySmile2.png");
		watermellonSmile2 = Texture2DUtil.makePNG("fruit/watermellonSmile2.png");
		leecheeSmile2 = Texture2DUtil.makePNG("fruit/leecheeSmile2.png");
		durianSmile2 = Texture2DUtil.makePNG("fruit/durianSmile2.png");
		dragon_fruitSmile2 = Texture2DUtil.makePNG("fruit/dragonfruitSmile2.png");
		cherrySmile2 = Texture2DUtil.makePNG("fruit/cherrySmile2.png");
		lemonSmile2 = Texture2DUtil.makePNG("fruit/lemonSmile2.png");
		kiwi_fruitSmile2 = Texture2DUtil.makePNG("fruit/kiwifruitSmile2.png");
		pawpawSmile2 = Texture2DUtil.makePNG("fruit/pawpawSmile2.png");
		coconutSmile2 = Texture2DUtil.makePNG("fruit/coconutSmile2.png");
		
		// Non-fruit images come from other asset folders: background, sunflower, box and welcome.
		as_2 = Texture2DUtil.makePNG("background/as_2.png");
		bk = Texture2DUtil.makePNG("background/bk.png");
		sdx = Texture2DUtil.makePNG("sunflower/sdx.png");
		sx = Texture2DUtil.makePNG("sunflower/sx.png");
		b1 = Texture2DUtil.makePNG("background/b1.png");
		btn_return = Texture2DUtil.makePNG("box/btn_return.png");
		btn_return1 = Texture2DUtil.makePNG("box/xiongmao.png");
		btn_return2 = Texture2DUtil.makePNG("box/yangjingback.png");
		// ref_button and refresh are declared after load() at the end of the class. A method body
		// may assign static fields declared later, so these lines compile as they are.
		ref_button = Texture2DUtil.makePNG("welcome/again.png");
		// refresh is the last image loaded before the sounds.
		refresh = Texture2DUtil.makePNG("welcome/refresh.png");
		
		//加载所有的声音
		Sounds.load();
	}

	/**
	 * Set from welcome/again.png in load(); null until then.
	 */
	public static Texture2D ref_button;
	/**
	 * Set from welcome/refresh.png in load(); null until then.
	 */
	public static Texture2D refresh;
}
