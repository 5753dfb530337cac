// Stand-in for WiEngine's Spawn: runs its actions together, each with its own callback.
package com.wiyun.engine.actions;

public class Spawn extends IntervalAction {
	private final IntervalAction[] actions;

	protected Spawn(float duration, IntervalAction[] actions) {
		super(duration);
		this.actions = actions;
	}

	public static Spawn make(IntervalAction... actions) {
		float duration = 0;
		for (IntervalAction a : actions)
			duration = Math.max(duration, a.getDuration());
		return new Spawn(duration, actions);
	}

	@Override
	protected void begin() {
		for (IntervalAction a : actions)
			a.bind(target);
	}

	@Override
	protected void advance(float dt, float t) {
		for (IntervalAction a : actions) {
			if (!a.isDone())
				a.step(dt);
		}
	}

	@Override
	protected boolean finished() {
		for (IntervalAction a : actions) {
			if (!a.isDone())
				return false;
		}
		return true;
	}
}
