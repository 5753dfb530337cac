package com.ralbetec.babybus.share;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ShareSDK one-key share: posts nothing anywhere; show() keeps the share as the
 * last one shown and reports it as completed to its callback on the main thread.
 */
public class OnekeyShare {
	public interface Callback {
		void onComplete();
	}

	/** Set by initSDK, cleared by stopSDK. */
	public static boolean sdkStarted;
	public static OnekeyShare lastShown;

	public int notificationIcon;
	public String notificationTitle, title, titleUrl, text, url, imagePath, imageUrl;
	public boolean silent;
	Callback callback;

	public static void initSDK(Context context) {
		sdkStarted = true;
	}

	public static void stopSDK(Context context) {
		sdkStarted = false;
	}

	public void setNotification(int icon, String title) {
		notificationIcon = icon;
		notificationTitle = title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleUrl(String titleUrl) {
		this.titleUrl = titleUrl;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setSilent(boolean silent) {
		this.silent = silent;
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	public void show(Context context) {
		lastShown = this;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (callback != null) {
				callback.onComplete();
			}
		});
	}
}
