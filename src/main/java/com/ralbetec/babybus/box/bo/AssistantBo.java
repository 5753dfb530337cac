/*
 * Stores the app's package name in IoBo.PACKAGE_NAME, which CollectDataBo and NetBo send to the
 * server, so this must run before them.
 */
package com.ralbetec.babybus.box.bo;

import com.wiyun.engine.nodes.Director;

/**
 * 在第一个层之前准备盒子各部分共用的内容
 */
public class AssistantBo {

	public static void init() {
		IoBo.PACKAGE_NAME = Director.getInstance().getContext().getPackageName();
	}
}
