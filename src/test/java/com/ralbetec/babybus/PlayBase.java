/*
 * Shared base for the Robolectric play tests. A static block creates a temporary directory, starts
 * BoxServer on it and puts its URL in the box.host system property, so the program's network calls
 * reach files a test writes into SERVER_DIR. Before each test the served folder and the SD-card
 * root are emptied and the audio and sound flags are reset. start launches Main through Start, and
 * the helpers then drive frames, touches, swipes and key presses on that one controller. After
 * each test, an activity that is still alive is torn down so the next test starts fresh.
 */
package com.ralbetec.babybus;


import com.ralbetec.babybus.base.sprite.SoundBtn;
import com.ralbetec.babybus.box.BoxConst;
import com.ralbetec.babybus.pair.Main;
import com.ralbetec.babybus.pair.Start;
import com.ralbetec.babybus.pair.common.CommonData;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.sound.AudioManager;

import boxserver.BoxServer;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;

/** Starts Main as the program does and plays it by touching its surface view; the box server stand-in serves SERVER_DIR. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public abstract class PlayBase {
	protected static final File SERVER_DIR;
	static {
		try {
			SERVER_DIR = Files.createTempDirectory("box").toFile();
			// The property is set once per JVM, when the first subclass is loaded and before any
			// test starts Main, so every later read of box.host sees this server.
			System.setProperty("box.host", BoxServer.start(SERVER_DIR, 0).getUrl());
		} catch (Exception e) {
			// A static initializer cannot throw checked exceptions, so a failure is wrapped here
			// and fails the loading of every subclass.
			throw new RuntimeException(e);
		}
	}

	protected ActivityController<Main> controller;

	@Before
	public void clean() throws Exception {
		// These folders and the static flags below outlive a single test: files such as
		// playtime.ini or downloaded images, and statics such as musicIsOpen, would otherwise
		// carry over into the next test.
		FileUtils.cleanDirectory(SERVER_DIR);
		FileUtils.deleteDirectory(new File(BoxConst.SDCARD_ROOT_PATH));
		AudioManager.reset();
		CommonData.musicIsOpen = true;
		CommonData.cancelUpdate = false;
		SoundBtn.soundOn = true;
	}

	@After
	public void finish() {
		// Tests that already destroyed the activity themselves are skipped, so the teardown is not
		// attempted twice.
		if (controller != null && !controller.get().isDestroyed()) {
			controller.pause().stop().destroy();
		}
	}

	protected Main start(boolean launchFlag) {
		controller = Start.launch(launchFlag);
		// The tenth of a second of frames lets the first scene be set up before the caller
		// inspects layer().
		frames(0.1f);
		return controller.get();
	}

	protected static void frames(float seconds) {
		Start.runFrames(seconds);
	}

	/** Runs frames until the condition holds, giving worker threads real time too; at most ten seconds. */
	protected static void until(BooleanSupplier condition) {
		// 200 steps, each with a 50 ms sleep, bound the wait at ten seconds. The condition is
		// checked once more after the loop, so a timeout fails with a message instead of returning
		// quietly.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			step();
		}
		assertTrue("condition not reached", condition.getAsBoolean());
	}

	/** Runs frames for a second of real time, for worker threads that should change nothing. */
	protected static void settle() {
		for (int i = 0; i < 20; i++) {
			step();
		}
	}

	private static void step() {
		// Each step advances the engine by 0.05 s of frames and then sleeps 50 ms of real time, so
		// background threads can make progress between frames.
		frames(0.05f);
		try {
			Thread.sleep(50);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	protected static Node layer() {
		// Takes the running scene's first child as the current page layer.
		return Director.getInstance().getRunningScene().getChildren().get(0);
	}

	protected static void untilLayer(Class<?> type) {
		until(() -> type.isInstance(layer()));
	}

	@SuppressWarnings("unchecked")
	protected static <T extends Node> T find(Node node, Class<T> type) {
		// Depth-first search: returns the node itself if it matches, otherwise the first match in
		// child order, or null if the subtree holds none.
		if (type.isInstance(node)) {
			return (T) node;
		}
		for (Node child : node.getChildren()) {
			T found = find(child, type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	protected void touch(int action, float x, float y) {
		Start.touch(controller.get(), action, x, y);
	}

	protected void tap(float x, float y) {
		Start.tap(controller.get(), x, y);
		// tap and press run one 0.05 s frame afterwards so the engine handles the input before the
		// caller checks state; touch and swipe leave frames to the caller.
		frames(0.05f);
	}

	protected boolean press(int key) {
		boolean taken = Start.press(controller.get(), key);
		frames(0.05f);
		return taken;
	}

	/** Taps a node's centre. */
	protected void tap(Node node) {
		float[] p = centre(node);
		tap(p[0], p[1]);
	}

	protected static float[] centre(Node node) {
		// Maps the node's local centre up through every ancestor: at each level the point is
		// shifted by anchor times size, scaled, and added to the position. Example: a 100x50 node
		// with no parent, at (200,100) with anchor 0.5 and scale 2, gives x = 200 + (50 - 50) * 2
		// = 200 and y = 100 + (25 - 25) * 2 = 100.
		float x = node.getWidth() / 2, y = node.getHeight() / 2;
		for (Node n = node; n != null; n = n.getParent()) {
			x = n.getPositionX() + (x - n.getAnchorX() * n.getWidth()) * n.getScaleX();
			y = n.getPositionY() + (y - n.getAnchorY() * n.getHeight()) * n.getScaleY();
		}
		return new float[] { x, y };
	}

	protected void swipe(float x1, float y1, float x2, float y2) {
		Start.swipe(controller.get(), x1, y1, x2, y2);
	}
}
