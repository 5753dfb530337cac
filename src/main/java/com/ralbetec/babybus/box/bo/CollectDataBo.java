/*
 * Records play spans as start,end millisecond pairs appended to one preference string, and uploads
 * the whole string on a later call. startTime is static, so all instances share one open span.
 */
package com.ralbetec.babybus.box.bo;

import com.ralbetec.babybus.base.util.NetUtil;
import com.ralbetec.babybus.base.util.SharedPreUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 收集玩的时间段: 存在SharedPreferences里, 下次启动时上传
 */
public class CollectDataBo extends BoxBo {
	/** 存时间段的key, 每段是"开始,结束;"(毫秒) */
	private static final String KEY = "collect_data";

	/** 打开的时间段的开始, 0表示没有 */
	private static long startTime;

	/** 开始一个时间段 */
	public void startCollection() {
		startTime = System.currentTimeMillis();
	}

	/** 结束打开的时间段并保存 */
	public void endCollection() {
		synchronized (CollectDataBo.class) {
			if (startTime != 0) {
				// With start 1000 and end 5000, "1000,5000;" is appended. The lock keeps this
				// read, append and write apart from the upload's trim.
				SharedPreUtil.setValue(KEY, SharedPreUtil.getValue(KEY, "") + startTime + "," + System.currentTimeMillis() + ";");
				startTime = 0;
			}
		}
	}

	/** 在后台上传保存的时间段, 服务器回答后删除它们; 开始新的时间段 */
	public void uploadDataAndStartCollection() {
		final String data = SharedPreUtil.getValue(KEY, "");
		if (data.length() > 0) {
			new Thread() {
				@Override
				public void run() {
					Map<String, String> params = new HashMap<String, String>();
					params.put("key", IoBo.PACKAGE_NAME);
					params.put("data", data);
					try {
						if (NetUtil.sendPostRequest(HOST + "collectData.php", params).length() > 0) {
							synchronized (CollectDataBo.class) {
								String now = SharedPreUtil.getValue(KEY, "");
								// Only the uploaded prefix is cut, so spans saved while the
								// request ran are kept: with "a;" sent and "a;b;" now stored, "b;"
								// remains. Any non-empty answer counts as accepted.
								if (now.startsWith(data)) {
									SharedPreUtil.setValue(KEY, now.substring(data.length()));
								}
							}
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}.start();
		}
		// A new span starts at once, whether or not the upload has finished.
		startCollection();
	}
}
