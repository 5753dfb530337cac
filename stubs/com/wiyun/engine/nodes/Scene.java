// Stand-in for WiEngine's Scene: the window-sized root of a node tree.
package com.wiyun.engine.nodes;

import com.wiyun.engine.types.WYSize;

public class Scene extends Node {
	public Scene() {
		setAnchor(0, 0);
		WYSize size = Director.getInstance().getWindowSize();
		setContentSize(size.width, size.height);
	}

	public static Scene make() {
		return new Scene();
	}
}
