/*
 * Base layer that turns on key input and sends only the back key to onBackButton. Every other key
 * goes to the engine's Layer handling, and subclasses override onBackButton to take the back key.
 */
package com.ralbetec.babybus.base;

import android.view.KeyEvent;

import com.wiyun.engine.nodes.Layer;

/**
 * 层的基类，接收手机的返回键
 */
public class SYLayer extends Layer implements Const {

	public SYLayer() {
		super();
		setKeyEnabled(true);
	}

	@Override
	public boolean wyKeyDown(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			return onBackButton();
		}
		return super.wyKeyDown(event);
	}

	/**
	 * 按手机的返回键
	 * @return 是否处理了返回键，否则交给Activity
	 */
	protected boolean onBackButton() {
		return false;
	}
}
