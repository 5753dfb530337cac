/*
 * Looks up app types in a read-only SQLite copy of the bundled box database, which is copied from
 * the assets on first use.
 */
package com.ralbetec.babybus.box.bo;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.wiyun.engine.nodes.Director;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import org.apache.commons.io.FileUtils;

/**
 * 盒子的数据库(assets里的box/box.db)
 */
public class DataBaseBo extends BoxBo {
	/**
	 * 应用的类型
	 * @return 类型, 没有时-1
	 */
	public int getAppType(String packageName) {
		SQLiteDatabase db;
		try {
			db = SQLiteDatabase.openDatabase(getDataBaseFile().getPath(), null, SQLiteDatabase.OPEN_READONLY);
		} catch (IOException e) {
			e.printStackTrace();
			return -1;
		}
		try (Cursor c = db.rawQuery("SELECT app_type FROM apps WHERE package_name = ?", new String[] { packageName })) {
			// No matching row gives -1, the same as a failed copy. The cursor closes before
			// finally closes the database.
			return c.moveToFirst() ? c.getInt(0) : -1;
		} finally {
			db.close();
		}
	}

	/** 第一次把数据库从assets复制到数据库目录 */
	private static synchronized File getDataBaseFile() throws IOException {
		Context context = Director.getInstance().getContext();
		File file = context.getDatabasePath("box.db");
		// An existing copy is kept, so a changed asset only reaches it after the file is removed.
		// synchronized keeps two callers from copying at the same time.
		if (!file.exists()) {
			try (InputStream in = context.getAssets().open("box/box.db")) {
				FileUtils.copyInputStreamToFile(in, file);
			}
		}
		return file;
	}

	/** 盒子数据用的语言 */
	public static String getLanguage() {
		// The default locale's language code, for example "en".
		return Locale.getDefault().getLanguage();
	}
}
