package com.tendcloud.tenddata;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the TalkingData analytics agent: sends nothing, only records which calls it was told.
 */
public class TCAgent {
	/** The names of the calls, in order. */
	public static final List<String> calls = new ArrayList<String>();

	public static void onPause(Context context) {
		calls.add("onPause");
	}

	public static void onResume(Context context) {
		calls.add("onResume");
	}
}
