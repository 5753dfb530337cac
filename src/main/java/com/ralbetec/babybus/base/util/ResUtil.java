/*
 * Looks up a string resource through the context of the engine's Director, so the Director must
 * already have one.
 */
package com.ralbetec.babybus.base.util;

import com.wiyun.engine.nodes.Director;

/**
 * 资源工具类
 */
public class ResUtil {
	/** 取得字符串资源 */
	public static String getValue(int resId) {
		return Director.getInstance().getContext().getString(resId);
	}
}
