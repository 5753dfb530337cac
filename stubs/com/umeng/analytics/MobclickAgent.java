package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Umeng analytics agent: sends nothing, only records which calls it was told.
 */
public class MobclickAgent {
	/** The names of the calls, in order. */
	public static final List<String> calls = new ArrayList<String>();

	public static void onError(Context context) {
		calls.add("onError");
	}

	public static void onPause(Context context) {
		calls.add("onPause");
	}

	public static void onResume(Context context) {
		calls.add("onResume");
	}
}
