package com.ralbetec.babybus.box.bo;

/**
 * 盒子的输入输出信息
 */
public class IoBo {
	/** 本应用的包名, AssistantBo.init()设置 */
	public static String PACKAGE_NAME;
}
