/*
 * Thin wrappers over Texture2D.makePNG; the _Temp one differs only in calling autoRelease on the
 * texture before returning it.
 */
package com.ralbetec.babybus.base.util;

import com.wiyun.engine.opengl.Texture2D;

/**
 * 纹理工具类
 */
public class Texture2DUtil {
	/** 从assets载入png纹理 */
	public static Texture2D makePNG(String path) {
		return Texture2D.makePNG(path);
	}

	/** 从assets载入png纹理, 自动释放 */
	public static Texture2D makePNG_Temp(String path) {
		return (Texture2D) Texture2D.makePNG(path).autoRelease();
	}
}
