// Stand-in for WiEngine's OrbitCamera: nothing is drawn, so it only takes its time.
package com.wiyun.engine.actions;

public class OrbitCamera extends IntervalAction {
	protected OrbitCamera(float duration) {
		super(duration);
	}

	public static OrbitCamera make(float duration, float radius, float deltaRadius, float angleZ, float deltaAngleZ, float angleX, float deltaAngleX) {
		return new OrbitCamera(duration);
	}
}
