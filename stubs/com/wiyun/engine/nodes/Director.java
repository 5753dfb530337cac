// Stand-in for WiEngine's Director: runs frames on the main looper (actions, timers, GL-thread work, transitions) and routes touches and keys; nothing is drawn.
package com.wiyun.engine.nodes;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.wiyun.engine.opengl.WYGLSurfaceView;
import com.wiyun.engine.transitions.TransitionScene;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYSize;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

public class Director {
	public interface IDirectorLifecycleListener {
		void onDirectorEnded();

		void onDirectorScreenCaptured(String path);

		void onDirectorPaused();

		void onDirectorResumed();

		void onSurfaceChanged(int width, int height);

		void onSurfaceCreated();

		void onSurfaceDestroyed();
	}

	/** A base size for every node and touch, stretched to the screen. */
	public static final int SCALE_MODE_BASE_SIZE_FIT_XY = 1;

	private static final long FRAME_MS = 16;
	private static Director instance;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			frame();
		}
	};
	private final List<IDirectorLifecycleListener> listeners = new CopyOnWriteArrayList<IDirectorLifecycleListener>();
	private final Queue<Runnable> glQueue = new ConcurrentLinkedQueue<Runnable>();
	private WYGLSurfaceView view;
	private float baseWidth, baseHeight;
	private Scene scene;
	private TransitionScene transition;
	private float transitionTime;
	private Node touchOwner;
	private boolean paused, uiPaused, looping;
	private long lastFrame;

	private Director() {
		startFrames();
	}

	public static synchronized Director getInstance() {
		if (instance == null)
			instance = new Director();
		return instance;
	}

	public Context getContext() {
		return view == null ? null : view.getContext();
	}

	/** Called by WYGLSurfaceView's constructor. */
	public void attachInView(WYGLSurfaceView view) {
		this.view = view;
	}

	public void setBaseSize(int width, int height) {
		baseWidth = width;
		baseHeight = height;
	}

	/** Nothing is drawn, so there is nothing to scale. */
	public void setScaleMode(int mode) {
	}

	/** The base size once set, else the view's size. */
	public WYSize getWindowSize() {
		if (baseWidth > 0 || view == null)
			return WYSize.make(baseWidth, baseHeight);
		return WYSize.make(view.getWidth(), view.getHeight());
	}

	/** View pixels (origin top-left) to window coordinates (origin bottom-left, base size). */
	public WYPoint convertToGL(float x, float y) {
		WYSize size = getWindowSize();
		float w = view != null && view.getWidth() > 0 ? view.getWidth() : size.width;
		float h = view != null && view.getHeight() > 0 ? view.getHeight() : size.height;
		return WYPoint.make(x * size.width / w, (h - y) * size.height / h);
	}

	public void addLifecycleListener(IDirectorLifecycleListener listener) {
		listeners.add(listener);
	}

	/** Called by WYGLSurfaceView when its size is first known or changes. */
	public void surfaceChanged(int width, int height, boolean created) {
		for (IDirectorLifecycleListener l : listeners) {
			if (created)
				l.onSurfaceCreated();
			l.onSurfaceChanged(width, height);
		}
	}

	public void runWithScene(Scene scene) {
		setScene(scene);
	}

	/** A transition's scene runs once its duration is over. */
	public void replaceScene(Scene scene) {
		if (scene instanceof TransitionScene) {
			transition = (TransitionScene) scene;
			transitionTime = 0;
		} else {
			setScene(scene);
		}
	}

	public Scene getRunningScene() {
		return scene;
	}

	/** Queues work from any thread; it runs at the next frame on the main looper. */
	public void runOnGLThread(Runnable runnable) {
		glQueue.add(runnable);
	}

	public void pause() {
		if (paused)
			return;
		paused = true;
		stopFrames();
		for (IDirectorLifecycleListener l : listeners)
			l.onDirectorPaused();
	}

	public void resume() {
		if (!paused)
			return;
		paused = false;
		startFrames();
		for (IDirectorLifecycleListener l : listeners)
			l.onDirectorResumed();
	}

	/** Stops frames without telling the listeners. */
	public void pauseUI() {
		uiPaused = true;
		stopFrames();
	}

	public void resumeUI() {
		uiPaused = false;
		startFrames();
	}

	/** Ends the engine: the next getInstance() gives a fresh Director and Scheduler. */
	public void end() {
		for (IDirectorLifecycleListener l : listeners)
			l.onDirectorEnded();
		stopFrames();
		if (scene != null) {
			scene.onExit();
			scene.cleanup();
		}
		scene = null;
		transition = null;
		touchOwner = null;
		glQueue.clear();
		listeners.clear();
		Scheduler.drop();
		synchronized (Director.class) {
			if (instance == this)
				instance = null;
		}
	}

	/** The running scene's node tree, one line a node, indented by depth. */
	public String dumpTree() {
		StringBuilder sb = new StringBuilder();
		if (scene != null)
			scene.dump(sb, 0);
		return sb.toString();
	}

	public void printTree() {
		System.out.print(dumpTree());
	}

	/**
	 * Touch-enabled, enabled, visible nodes under the point, highest priority then front-most first,
	 * until one's handler returns true; moved and ended also reach the node that took the began.
	 */
	public boolean handleTouch(MotionEvent event) {
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN)
			touchOwner = null;
		if (scene == null || action > MotionEvent.ACTION_CANCEL)
			return false;
		WYPoint p = convertToGL(event.getX(), event.getY());
		List<Node> nodes = new ArrayList<Node>();
		scene.collect(nodes, true);
		List<Node> targets = new ArrayList<Node>();
		for (int i = nodes.size() - 1; i >= 0; i--) {
			Node n = nodes.get(i);
			if (n.isTouchEnabled() && n.isEnabled() && (n == touchOwner || n.hitTest(p.x, p.y)))
				targets.add(n);
		}
		targets.sort((a, b) -> b.touchPriority - a.touchPriority);
		boolean taken = false;
		for (Node n : targets) {
			if (action == MotionEvent.ACTION_DOWN)
				taken = n.wyTouchesBegan(event);
			else if (action == MotionEvent.ACTION_MOVE)
				taken = n.wyTouchesMoved(event);
			else
				taken = n.wyTouchesEnded(event);
			if (taken) {
				if (action == MotionEvent.ACTION_DOWN)
					touchOwner = n;
				break;
			}
		}
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
			touchOwner = null;
		return taken;
	}

	/** Key-enabled visible nodes, front-most first, until one takes the key. */
	public boolean handleKeyDown(KeyEvent event) {
		if (scene == null)
			return false;
		List<Node> nodes = new ArrayList<Node>();
		scene.collect(nodes, true);
		for (int i = nodes.size() - 1; i >= 0; i--) {
			if (nodes.get(i).isKeyEnabled() && nodes.get(i).wyKeyDown(event))
				return true;
		}
		return false;
	}

	private void setScene(Scene next) {
		Scene old = scene;
		scene = next;
		touchOwner = null;
		if (old != null)
			old.onExit();
		next.onEnter();
		next.onEnterTransitionDidFinish();
	}

	private void startFrames() {
		if (looping || paused || uiPaused)
			return;
		looping = true;
		lastFrame = SystemClock.uptimeMillis();
		handler.postDelayed(frame, FRAME_MS);
	}

	private void stopFrames() {
		looping = false;
		handler.removeCallbacks(frame);
	}

	private void frame() {
		long now = SystemClock.uptimeMillis();
		float dt = (now - lastFrame) / 1000f;
		lastFrame = now;
		for (int n = glQueue.size(); n > 0 && looping; n--)
			glQueue.poll().run();
		if (looping)
			Scheduler.tick(dt);
		if (looping && scene != null) {
			List<Node> nodes = new ArrayList<Node>();
			scene.collect(nodes, false);
			for (Node node : nodes)
				node.stepActions(dt);
		}
		if (looping && transition != null && (transitionTime += dt) >= transition.getDuration()) {
			Scene next = transition.getInScene();
			transition = null;
			setScene(next);
		}
		if (looping) {
			handler.removeCallbacks(frame);
			handler.postDelayed(frame, FRAME_MS);
		}
	}
}
