package com.ralbetec.babybus.box;

import android.os.Environment;

/**
 * 盒子的常量
 */
public interface BoxConst {
	/** 盒子在sdcard上的目录 */
	String SDCARD_ROOT_PATH = Environment.getExternalStorageDirectory().getPath() + "/com.ralbetec.babybus/";
	/** 盒子的图片目录 */
	String SDCARD_IMG_PATH = SDCARD_ROOT_PATH + "image/";

	/** 盒子服务器: the system property box.host, by default the box server stand-in of README.md on this machine */
	String HOST = System.getProperty("box.host", "http://localhost:8099/");
	/** 服务器上图片的前缀 */
	String HOST_PRE = HOST + "img/";

	/** 休息提醒: seconds of play before RestLayer shows */
	float REST_TIME = 20 * 60;
}
