// Stand-in for WiEngine's BaseObject: nothing is native here, so releasing does nothing.
package com.wiyun.engine;

public class BaseObject {
	public BaseObject autoRelease() {
		return this;
	}

	public BaseObject autoRelease(boolean release) {
		return this;
	}
}
