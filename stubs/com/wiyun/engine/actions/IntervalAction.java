// Stand-in for WiEngine's IntervalAction: an action lasting a duration, reaching its end state when done.
package com.wiyun.engine.actions;

public abstract class IntervalAction extends Action {
	private final float duration;
	private float elapsed;

	protected IntervalAction(float duration) {
		this.duration = duration;
	}

	public float getDuration() {
		return duration;
	}

	@Override
	public float step(float dt) {
		if (!started) {
			started = true;
			elapsed = 0;
			begin();
			if (getCallback() != null)
				getCallback().onStart(id);
		}
		elapsed += dt;
		float t = duration > 0 ? Math.min(1f, elapsed / duration) : 1f;
		advance(dt, t);
		if (getCallback() != null)
			getCallback().onUpdate(id, t);
		if (!done && finished()) {
			done = true;
			if (getCallback() != null)
				getCallback().onStop(id);
		}
		return done ? Math.max(0, elapsed - duration) : 0;
	}

	protected void begin() {
	}

	protected void advance(float dt, float t) {
		update(t);
	}

	/** Sets the target's state for progress t (0..1). */
	protected void update(float t) {
	}

	protected boolean finished() {
		return elapsed >= duration;
	}
}
