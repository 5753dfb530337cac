/*
 * Starts and stops the OnekeyShare SDK for a context; call init before sharing and destroy when
 * done.
 */
package com.ralbetec.babybus.share;

import android.content.Context;

/**
 * 分享SDK的初始化和释放
 */
public class ShareSDKUtil {
	public static void init(Context context) {
		OnekeyShare.initSDK(context);
	}

	public static void destroy(Context context) {
		OnekeyShare.stopSDK(context);
	}
}
