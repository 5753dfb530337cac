// Stand-in for WiEngine's Action: stepped by the Director's frames while its node is in the running scene.
package com.wiyun.engine.actions;

import com.wiyun.engine.BaseObject;
import com.wiyun.engine.nodes.Node;

public abstract class Action extends BaseObject {
	public interface Callback {
		void onStart(int actionId);

		void onUpdate(int actionId, float t);

		void onStop(int actionId);
	}

	private static int lastId;
	protected final int id = ++lastId;
	protected Node target;
	protected boolean started, done;
	private Callback callback;

	/** Read when the action runs, so it may be set after runAction. */
	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	public Callback getCallback() {
		return callback;
	}

	public boolean isDone() {
		return done;
	}

	/** Sets the node this action works on; it starts again at its next step. */
	public void bind(Node node) {
		target = node;
		started = false;
		done = false;
	}

	/** Advances by dt seconds; returns the time left over once done. */
	public abstract float step(float dt);
}
