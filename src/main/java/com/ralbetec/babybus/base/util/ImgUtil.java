/*
 * Judges whether a png, jpg or gif file is whole by reading all its bytes and comparing its first
 * and last bytes with that format's fixed markers; has does the comparison at either end.
 */
package com.ralbetec.babybus.base.util;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

/**
 * 图片工具类
 */
public class ImgUtil {
	/**
	 * 文件是不是完整的图片
	 * @param type png, jpg, jpeg 或 gif
	 */
	public static boolean isCompleteImg(String path, String type) {
		byte[] b;
		try {
			b = FileUtils.readFileToByteArray(new File(path));
		} catch (IOException e) {
			// An unreadable or missing file counts as incomplete.
			return false;
		}
		type = type.toLowerCase();
		if (type.equals("png")) {
			// 签名, 最后是IEND块
			return has(b, false, 0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A)
					&& has(b, true, 0, 0, 0, 0, 'I', 'E', 'N', 'D', 0xAE, 0x42, 0x60, 0x82);
		} else if (type.equals("jpg") || type.equals("jpeg")) {
			return has(b, false, 0xFF, 0xD8) && has(b, true, 0xFF, 0xD9);
		} else if (type.equals("gif")) {
			return has(b, false, 'G', 'I', 'F', '8') && has(b, true, 0x3B);
		}
		return false;
	}

	/** 开头或者结尾是这些字节 */
	private static boolean has(byte[] b, boolean atEnd, int... bytes) {
		// A file shorter than the marker can't match, and without this check the offset would fall
		// below zero.
		if (b.length < bytes.length) {
			return false;
		}
		int off = atEnd ? b.length - bytes.length : 0;
		for (int i = 0; i < bytes.length; i++) {
			// Masking turns the signed byte into 0..255, so a stored 0xFF, which is -1 as a byte,
			// compares equal to 0xFF.
			if ((b[off + i] & 0xFF) != bytes[i]) {
				return false;
			}
		}
		return true;
	}
}
