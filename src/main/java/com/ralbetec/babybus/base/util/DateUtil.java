/*
 * Formats the current time with a new SimpleDateFormat on each call, in the default locale, so no
 * formatter is shared between threads.
 */
package com.ralbetec.babybus.base.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具类
 */
public class DateUtil {
	/** 按格式返回现在的时间 */
	public static String getFormatDate(String pattern) {
		return new SimpleDateFormat(pattern).format(new Date());
	}
}
