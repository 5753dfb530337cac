// Stand-in for WiEngine's Sequence: runs its actions one after another, each with its own callback.
package com.wiyun.engine.actions;

public class Sequence extends IntervalAction {
	private final IntervalAction[] actions;
	private int index;

	protected Sequence(float duration, IntervalAction[] actions) {
		super(duration);
		this.actions = actions;
	}

	public static Sequence make(IntervalAction... actions) {
		float duration = 0;
		for (IntervalAction a : actions)
			duration += a.getDuration();
		return new Sequence(duration, actions);
	}

	@Override
	protected void begin() {
		index = 0;
		for (IntervalAction a : actions)
			a.bind(target);
	}

	@Override
	protected void advance(float dt, float t) {
		while (index < actions.length) {
			float left = actions[index].step(dt);
			if (!actions[index].isDone())
				return;
			index++;
			dt = left;
		}
	}

	@Override
	protected boolean finished() {
		return index >= actions.length;
	}
}
