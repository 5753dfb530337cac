/*
 * Reads a plist from the assets and finds a frame's rectangle with one regular expression. It
 * returns null when the frame isn't found or the file can't be read.
 */
package com.ralbetec.babybus.baseex;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.types.WYRect;

import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.IOUtils;

/**
 * 读取Zwoptex生成的plist
 */
public class SYZwoptexManager {

	/**
	 * 取得一帧在图片上的区域
	 * @param plist assets里plist的路径
	 * @param frame 帧的名字
	 * @return 区域，plist里没有这一帧时为null
	 */
	public static WYRect getFrameRect(String plist, String frame) {
		try {
			InputStream in = Director.getInstance().getContext().getAssets().open(plist);
			String text = IOUtils.toString(in, "UTF-8");
			in.close();
			// <key>frame</key><string>{{x,y},{w,h}}</string> in the frame's dict
			Matcher m = Pattern.compile("<key>" + Pattern.quote(frame)
					+ "</key>\\s*<dict>.*?<key>frame</key>\\s*<string>\\{\\{(-?[\\d.]+),(-?[\\d.]+)\\},\\{([\\d.]+),([\\d.]+)\\}\\}</string>",
					Pattern.DOTALL).matcher(text);
			// The frame name is quoted, so a dot in it matches only a dot. For "{{2,4},{60,80}}"
			// the groups give x 2, y 4, width 60 and height 80, and only x and y may be negative.
			if (m.find()) {
				return WYRect.make(Float.parseFloat(m.group(1)), Float.parseFloat(m.group(2)),
						Float.parseFloat(m.group(3)), Float.parseFloat(m.group(4)));
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
}
