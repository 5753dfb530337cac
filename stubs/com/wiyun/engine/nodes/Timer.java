// Stand-in for WiEngine's Timer: calls its selector each time its interval has passed.
package com.wiyun.engine.nodes;

import com.wiyun.engine.BaseObject;
import com.wiyun.engine.utils.TargetSelector;

public class Timer extends BaseObject {
	final TargetSelector selector;
	final float interval;
	boolean oneShot;
	float elapsed;

	public Timer(TargetSelector selector, float interval) {
		this.selector = selector;
		this.interval = interval;
	}

	public void setOneShot(boolean oneShot) {
		this.oneShot = oneShot;
	}
}
