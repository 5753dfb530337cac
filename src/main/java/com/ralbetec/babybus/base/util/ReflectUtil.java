/*
 * Calls a public no-argument static method, or builds an object through its no-argument
 * constructor, from class names given as strings; any lookup or call failure is thrown to the
 * caller.
 */
package com.ralbetec.babybus.base.util;

/**
 * 反射工具类
 */
public class ReflectUtil {
	/** 调用类的无参静态方法 */
	public static void invokeStaticMethod(String className, String methodName) throws Exception {
		Class.forName(className).getMethod(methodName).invoke(null);
	}

	/** 用无参构造函数创建对象 */
	public static Object newInstance(String className) throws Exception {
		return Class.forName(className).getDeclaredConstructor().newInstance();
	}
}
