// Stand-in for WiEngine's RepeatForever: restarts its action each time it is done; never done itself.
package com.wiyun.engine.actions;

public class RepeatForever extends Action {
	private final IntervalAction action;

	protected RepeatForever(IntervalAction action) {
		this.action = action;
	}

	public static RepeatForever make(IntervalAction action) {
		return new RepeatForever(action);
	}

	@Override
	public float step(float dt) {
		if (!started) {
			started = true;
			action.bind(target);
			if (getCallback() != null)
				getCallback().onStart(id);
		}
		float left = action.step(dt);
		if (action.isDone()) {
			action.bind(target);
			if (left > 0)
				action.step(left);
		}
		return 0;
	}
}
