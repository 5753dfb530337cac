// Stand-in for WiEngine's Layer: a window-sized node anchored at its lower-left corner.
package com.wiyun.engine.nodes;

import com.wiyun.engine.types.WYSize;

public class Layer extends Node {
	public Layer() {
		setAnchor(0, 0);
		WYSize size = Director.getInstance().getWindowSize();
		setContentSize(size.width, size.height);
	}

	public static Layer make() {
		return new Layer();
	}
}
