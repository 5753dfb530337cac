// Stand-in for WiEngine's Scheduler: runs its timers at the Director's frames.
package com.wiyun.engine.nodes;

import com.wiyun.engine.BaseObject;

import java.util.ArrayList;
import java.util.List;

public class Scheduler extends BaseObject {
	private static Scheduler instance;
	private final List<Timer> timers = new ArrayList<Timer>();

	public static synchronized Scheduler getInstance() {
		if (instance == null)
			instance = new Scheduler();
		return instance;
	}

	public void schedule(Timer timer) {
		if (!timers.contains(timer)) {
			timer.elapsed = 0;
			timers.add(timer);
		}
	}

	public void unschedule(Timer timer) {
		timers.remove(timer);
	}

	/** One frame: a timer fires once its interval has passed, with the time since its last firing. */
	static void tick(float dt) {
		Scheduler scheduler;
		synchronized (Scheduler.class) {
			scheduler = instance;
		}
		if (scheduler == null)
			return;
		for (Timer timer : new ArrayList<Timer>(scheduler.timers)) {
			if (!scheduler.timers.contains(timer) || (timer.elapsed += dt) < timer.interval)
				continue;
			float elapsed = timer.elapsed;
			timer.elapsed = 0;
			if (timer.oneShot)
				scheduler.timers.remove(timer);
			timer.selector.invoke(elapsed);
		}
	}

	static synchronized void drop() {
		instance = null;
	}
}
