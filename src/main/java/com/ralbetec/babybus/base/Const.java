/*
 * Constants for classes that implement this interface: per-fruit sprite scales and positions, a
 * few fixed coordinates, the locale codes, and the window and display sizes. The screen-dependent
 * values are read from the Director and its Activity context when the interface is first
 * initialized. That must not happen before the Director has a window and an Activity. The values
 * are never updated after that.
 */
package com.ralbetec.babybus.base;

import android.app.Activity;

import com.wiyun.engine.nodes.Director;

import java.util.Locale;

public interface Const {
	float apple_scale = 0.8f;
	float banana_scale= 0.8f;
	float grape_scale = 0.8f;
	float orange_scale = 0.8f;
	float pear_scale = 0.8f;
	float pineapple_scale = 1.0f;
	float strawberry_scale = 1.0f;
	float watermellon_scale = 1.0f;
	
	float cherry_scale= 0.8f;
	float coconut_scale= 1.0f;
	float dragonfruit_scale= 0.8f;
	float durian_scale= 0.8f;
	float kiwifruit_scale= 0.8f;
	float leechee_scale= 1.0f;
	float lemon_scale= 0.8f;
	float pawpaw_scale= 1.0f;
	
	float sunFlower_x=900.0f;
	float sunFlower_y=130.0f;
	
	float fruits_y=400.0f;
	float fruits_tree_y=250.0f;

	float scale_x=1.0f;
	float scale_y=1.0f;
	
	/**
	 * Read once at initialization, so a later change of the device locale does not show up here.
	 */
	String LANGUAGE=Locale.getDefault().getLanguage();
    String country = Locale.getDefault().getCountry();
    
    float screen_w = Director.getInstance().getWindowSize().width;
	float screen_h = Director.getInstance().getWindowSize().height;
	
	// 屏幕实际宽高
	float WIDTH = ((Activity) Director.getInstance().getContext()).getWindow()
			.getWindowManager().getDefaultDisplay().getWidth();
	/**
	 * Like WIDTH, this is the default display size in pixels, which can differ from the Director
	 * window size behind screen_w and screen_h. The context must be an Activity, or this cast
	 * fails while the interface is initialized.
	 */
	float HEIGHT = ((Activity) Director.getInstance().getContext()).getWindow()
			.getWindowManager().getDefaultDisplay().getHeight();

	//adview pid
	String ADVIEW_ID = "YOUR_ADVIEW_ID";
	
	//多盟 app id
	String DOLPHIN_APP_ID = "YOUR_DOLPHIN_APP_ID";
	//多盟 公共id
	String DOLPHIN_PUBLISHER_ID = "YOUR_DOLPHIN_PUBLISHER_ID";
	
	/**
	 * Fruit positions are offsets from the window centre. With a 1024 by 600 window, apple_x is
	 * 512, banana_x is 492 and grape_x is 542.
	 */
	float apple_x = screen_w / 2 + 0;
	float banana_x = screen_w / 2 - 20;
	float grape_x = screen_w / 2 + 30;
	float orange_x = screen_w / 2;
	float pear_x = screen_w / 2;
	float pineapple_x = screen_w / 2 - 8;
	float strawberry_x = screen_w / 2 - 6;
	float watermellon_x = screen_w / 2 + 50;
	
	float apple_y = screen_h / 2 + 30;
	float banana_y = screen_h / 2 - 60;
	float grape_y = screen_h / 2 - 15;
	float orange_y = screen_h / 2 + 40;
	float pear_y = screen_h / 2 + 10;
	float pineapple_y = screen_h / 2 - 120;
	/**
	 * With a window height of 600 this is 300 - 120 - 43 = 137, near the bottom of the screen.
	 */
	float strawberry_y = screen_h / 2 - 120-43;
	float watermellon_y = screen_h / 2 - 120-40;
	
	float cherry_x = screen_w / 2 + 0;
	float coconut_x = screen_w / 2 - 20;
	float dragonfruit_x = screen_w / 2 + 10;
	float durian_x = screen_w / 2 + 20;
	float kiwifruit_x = screen_w / 2 ;
	float leechee_x = screen_w / 2 - 8;
	float lemon_x = screen_w / 2 - 6;
	float pawpaw_x = screen_w / 2 ;
	
	float cherry_y = screen_h / 2 + 20;
	float coconut_y = screen_h / 2 + 0;
	float dragonfruit_y = screen_h / 2 + 10;
	float durian_y = screen_h / 2 - 10;
	float kiwifruit_y = screen_h / 2 - 10;
	float leechee_y = screen_h / 2 ;
	float lemon_y = screen_h / 2 - 30;
	float pawpaw_y = screen_h / 2 - 30;
}
