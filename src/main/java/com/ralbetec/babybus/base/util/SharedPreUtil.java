/*
 * Reads and writes one private SharedPreferences file. The long methods take a Context, while the
 * string methods use the context of the engine's Director, so they need it to be set.
 */
package com.ralbetec.babybus.base.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.wiyun.engine.nodes.Director;

/**
 * SharedPreferences工具类, 都存在一个文件里
 */
public class SharedPreUtil {
	private static SharedPreferences getPre(Context context) {
		return context.getSharedPreferences("babybus", Context.MODE_PRIVATE);
	}

	/** 取得long值, 没有时0 */
	public static long getValueLong(Context context, String key) {
		return getPre(context).getLong(key, 0);
	}

	public static void setValue(Context context, String key, long value) {
		// commit() writes synchronously before it returns, and its result is ignored.
		getPre(context).edit().putLong(key, value).commit();
	}

	/** 取得字符串, 没有时null */
	public static String getValue(String key) {
		return getValue(key, null);
	}

	public static String getValue(String key, String defValue) {
		return getPre(Director.getInstance().getContext()).getString(key, defValue);
	}

	public static void setValue(String key, String value) {
		getPre(Director.getInstance().getContext()).edit().putString(key, value).commit();
	}
}
