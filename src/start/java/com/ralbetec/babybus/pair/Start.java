/*
 * start drives one run: it launches Main through launch, advances the main looper with runFrames
 * so the engine draws frames, and reports with print. Each step of the play property is parsed by
 * its commas or words and sent to tap, touch, swipe or press, to the ActivityController, or to the
 * latest dialog. Two seconds of frames then run before the next report. The controller is the only
 * state the steps share, and restart replaces it with a fresh one. touch maps engine coordinates
 * onto the surface view, which is the first child of the content view.
 */
package com.ralbetec.babybus.pair;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ralbetec.babybus.box.BoxConst;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.sound.AudioManager;

import java.io.File;
import java.time.Duration;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start under Robolectric, its host here: creates Main on a 1024x600 landscape
 * screen, lets the surface report its size, runs the engine's frames and prints the running
 * scene's node tree. -DlaunchFlag=true starts it with the intent extra launchFlag=true;
 * -Dstart.seconds=N runs N seconds of frames (5 by default); -Dplaytime=N first writes a play
 * time count of N seconds into playtime.ini (the rest reminder's); -Dplay="..." then plays it, step by
 * step (see README.md), printing after each step the tree, the Android views beside the engine's
 * (the ad banner), the sound and any dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class Start {

	@Test
	public void start() throws Exception {
		// Written before launch, so the rest count begins from this total.
		if (System.getProperty("playtime") != null) {
			FileUtils.writeStringToFile(new File(BoxConst.SDCARD_ROOT_PATH, "playtime.ini"), System.getProperty("playtime"), "UTF-8");
		}
		// Boolean.getBoolean reads the system property launchFlag and is true only for "true".
		ActivityController<Main> controller = launch(Boolean.getBoolean("launchFlag"));
		runFrames(Float.parseFloat(System.getProperty("start.seconds", "5")));
		print(controller.get());
		// An unset play gives one empty string, which is skipped.
		for (String step : System.getProperty("play", "").trim().split("\\s+")) {
			if (step.isEmpty()) {
				continue;
			}
			System.out.println("> " + step);
			// Fetched on every step, because restart swaps the controller.
			Main main = controller.get();
			String[] p = step.split(",");
			// Two numbers tap, three hold the point for the third number in seconds, and four
			// swipe from the first point to the second.
			if (p.length == 2) {
				tap(main, Float.parseFloat(p[0]), Float.parseFloat(p[1]));
			} else if (p.length == 3) {
				touch(main, MotionEvent.ACTION_DOWN, Float.parseFloat(p[0]), Float.parseFloat(p[1]));
				runFrames(Float.parseFloat(p[2]));
				touch(main, MotionEvent.ACTION_UP, Float.parseFloat(p[0]), Float.parseFloat(p[1]));
			} else if (p.length == 4) {
				swipe(main, Float.parseFloat(p[0]), Float.parseFloat(p[1]), Float.parseFloat(p[2]), Float.parseFloat(p[3]));
			} else if (step.matches("[\\d.]+")) {
				runFrames(Float.parseFloat(step));
			} else if (step.equals("yes") || step.equals("no") || step.equals("cancel")) {
				AlertDialog dialog = waitForDialog();
				System.out.println(dialog == null ? "no dialog to answer" : step + " to the dialog: " + shadowOf(dialog).getMessage());
				// cancel() closes the dialog without clicking either button, so neither button's
				// handler runs.
				if (dialog != null && step.equals("cancel")) {
					dialog.cancel();
				} else if (dialog != null) {
					dialog.getButton(step.equals("yes") ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
				}
			} else if (step.equals("pause")) {
				controller.pause();
			} else if (step.equals("resume")) {
				controller.resume();
			} else if (step.equals("restart")) {
				controller.pause().stop().destroy();
				controller = launch(false);
			} else {
				// Any other word is a key name, so BACK gives KEYCODE_BACK; an unknown name gives
				// KEYCODE_UNKNOWN.
				press(main, KeyEvent.keyCodeFromString("KEYCODE_" + step));
			}
			// Two seconds of frames let actions and scheduled timers run before the report.
			runFrames(2);
			print(controller.get());
		}
		// An activity that finished by itself gets no destroy call here.
		if (!controller.get().isFinishing()) {
			controller.pause().stop().destroy();
		} else {
			System.out.println("the activity finished");
		}
	}

	private static void print(Main main) {
		Director.getInstance().printTree();
		ViewGroup content = main.findViewById(android.R.id.content);
		// Index 0 is the engine's surface view, which the tree already reports; the rest are views
		// such as the ad banner.
		for (int i = 1; i < content.getChildCount(); i++) {
			System.out.println("view: " + content.getChildAt(i).getClass().getSimpleName());
		}
		android.media.AudioManager am = (android.media.AudioManager) main.getSystemService(Context.AUDIO_SERVICE);
		// Prints the engine's music state and volume, the device's music stream volume, and how
		// many effects played, with the last one's resource name.
		System.out.println("sound: music " + (AudioManager.isBackgroundMusicPaused() ? "paused" : AudioManager.isBackgroundPlaying() ? "playing" : "stopped")
				+ " at volume " + AudioManager.getBackgroundVolume() + ", music stream " + am.getStreamVolume(android.media.AudioManager.STREAM_MUSIC)
				+ " of " + am.getStreamMaxVolume(android.media.AudioManager.STREAM_MUSIC) + ", effects played " + AudioManager.getPlayedEffects().size()
				+ (AudioManager.getPlayedEffects().isEmpty() ? "" : ", the last " + main.getResources().getResourceEntryName((Integer) AudioManager.getPlayedEffects().get(AudioManager.getPlayedEffects().size() - 1))));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("dialog: " + shadowOf(dialog).getMessage());
		}
	}

	/** Runs frames until a dialog shows, for up to 5 s of real time (the update dialog comes from a worker thread); that dialog, or null. */
	private static AlertDialog waitForDialog() throws InterruptedException {
		// Each round runs 50 ms of looper time, then sleeps 20 ms of real time so the worker
		// thread can finish its request.
		for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(20)) {
			runFrames(0.05f);
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			if (dialog != null && dialog.isShowing()) {
				return dialog;
			}
		}
		return null;
	}

	/** Creates, starts and resumes Main, as the system does, and lays out its surface view. */
	public static ActivityController<Main> launch(boolean launchFlag) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Main.class);
		if (launchFlag) {
			intent.putExtra("launchFlag", true);
		}
		return Robolectric.buildActivity(Main.class, intent).setup();
	}

	/** Runs the main looper, and so the engine's frames, for that many seconds of its clock; worker threads get real time between steps. */
	public static void runFrames(float seconds) {
		// Runs in steps of 50 ms, so 5 s makes 100 steps, and any positive value below 0.05 still
		// makes one step. The 2 ms sleep gives worker threads real time.
		for (int ms = 0; ms < seconds * 1000; ms += 50) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			try {
				Thread.sleep(2);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Touches the surface view at a point in the engine's 1024x600 coordinates (origin bottom left). */
	public static void touch(Main main, int action, float x, float y) {
		View v = ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
		long now = SystemClock.uptimeMillis();
		// Scales to the view's size and flips y; on a 1024x600 view, (512, 250) lands at pixel
		// (512, 350).
		MotionEvent e = MotionEvent.obtain(now, now, action, x * v.getWidth() / 1024f, v.getHeight() - y * v.getHeight() / 600f, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}

	public static void tap(Main main, float x, float y) {
		touch(main, MotionEvent.ACTION_DOWN, x, y);
		touch(main, MotionEvent.ACTION_UP, x, y);
	}

	/** Presses and releases a key, as the device does; whether the press was taken. */
	public static boolean press(Main main, int key) {
		// Only the down event's result is returned.
		boolean taken = main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
		return taken;
	}

	/**
	 * A single MOVE goes straight to the end point, with no points in between.
	 */
	public static void swipe(Main main, float x1, float y1, float x2, float y2) {
		touch(main, MotionEvent.ACTION_DOWN, x1, y1);
		touch(main, MotionEvent.ACTION_MOVE, x2, y2);
		touch(main, MotionEvent.ACTION_UP, x2, y2);
	}
}
