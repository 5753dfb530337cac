package com.ralbetec.babybus.pair;

import android.content.Intent;
import android.os.Looper;

import com.wiyun.engine.nodes.Director;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start under Robolectric, its host here: creates Main on a 1024x600 landscape
 * screen, lets the surface report its size, runs the engine's frames and prints the running
 * scene's node tree. -DlaunchFlag=true starts it with the intent extra launchFlag=true;
 * -Dstart.seconds=N runs N seconds of frames (5 by default).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class Start {

	@Test
	public void start() {
		ActivityController<Main> controller = launch(Boolean.getBoolean("launchFlag"));
		runFrames(Float.parseFloat(System.getProperty("start.seconds", "5")));
		Director.getInstance().printTree();
		controller.pause().stop().destroy();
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
		for (int ms = 0; ms < seconds * 1000; ms += 50) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			try {
				Thread.sleep(2);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}
}
