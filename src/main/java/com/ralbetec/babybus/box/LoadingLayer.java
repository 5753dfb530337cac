/*
 * Shows the loading background, then hands the target layer name and the loader method name to
 * SYBo.gotoLayer with the REALSE_ALL and LOADING flags, as BoxBo.gotoGame does.
 */
package com.ralbetec.babybus.box;

import com.ralbetec.babybus.base.SYBo;
import com.ralbetec.babybus.base.SYLayer;
import com.ralbetec.babybus.base.Textures;

/**
 * 启动时的loading页，载入资源后直接进入要去的层
 */
public class LoadingLayer extends SYLayer {

	/**
	 * @param goLayerName 需要跳转的窗体的名字
	 * @param loadResMethod 载入资源的方法名
	 */
	public LoadingLayer(String goLayerName, String loadResMethod) {
		SYBo bo = new SYBo();
		bo.addBackground(Textures.box_loading_bg, this);
		bo.gotoLayer(this, goLayerName, loadResMethod, SYBo.REALSE_ALL, SYBo.LOADING);
	}
}
