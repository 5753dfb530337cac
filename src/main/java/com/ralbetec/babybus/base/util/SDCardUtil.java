/*
 * Small checks and actions on a file given as a directory plus a name, each building a new File
 * from the two.
 */
package com.ralbetec.babybus.base.util;

import java.io.File;
import java.io.IOException;

/**
 * sdcard上的文件工具类
 */
public class SDCardUtil {
	/** 文件存在并且不为空 */
	public static boolean checkFileExistAndNotEmpty(String dir, String name) {
		return checkFileExist(dir, name) && new File(dir, name).length() > 0;
	}

	/** 文件存在 */
	public static boolean checkFileExist(String dir, String name) {
		return new File(dir, name).isFile();
	}

	/**
	 * 建立文件和它的目录
	 * @return 文件, 失败时null
	 */
	public static File createFile2SDCard(String dir, String name) {
		File file = new File(dir, name);
		file.getParentFile().mkdirs();
		try {
			// An empty name gives null. An existing file is returned untouched, and a directory
			// already at that path fails createNewFile and also gives null.
			if (name.length() > 0 && (file.isFile() || file.createNewFile())) {
				return file;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	/** 删除文件 */
	public static void deleteFile4SDCard(String dir, String name) {
		File file = new File(dir, name);
		if (file.isFile()) {
			// Only regular files are deleted; a missing path or a directory is left alone.
			file.delete();
		}
	}
}
