/*
 * Tests the rest screen, which the box shows once the play-time count in playtime.ini reaches
 * BoxConst.REST_TIME. Each test seeds that file, starts Main on the box home and waits for
 * RestLayer. restAt also shifts the default time zone so the local hour is a chosen night or day
 * hour, and restoreZone puts the original zone back after each test. count reads the count back
 * from the same file. twinkles checks that frames still run by watching a star texture come and go
 * in the dumped node tree.
 */
package com.ralbetec.babybus.box;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.os.Process;
import android.view.KeyEvent;

import com.ralbetec.babybus.PlayBase;
import com.ralbetec.babybus.box.sprite.BoxRestLayer_Back;
import com.ralbetec.babybus.pair.R;
import com.wiyun.engine.nodes.Director;

import java.io.File;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.HashSet;
import java.util.Set;
import java.util.TimeZone;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RestTest extends PlayBase {
	/**
	 * Local hours used by restAt; the night and day tests check that 3 gives the night view and 12
	 * the day view.
	 */
	private static final int NIGHT = 3, DAY = 12;
	private final TimeZone zone = TimeZone.getDefault();
	private final File playtime = new File(BoxConst.SDCARD_ROOT_PATH, "playtime.ini");

	@After
	public void restoreZone() {
		TimeZone.setDefault(zone);
	}

	private float count() throws Exception {
		return Float.parseFloat(FileUtils.readFileToString(playtime, "UTF-8"));
	}

	/** Starts with the count at the limit, the clock at that hour, and waits for RestLayer. */
	private void restAt(int hour) throws Exception {
		// Finds the UTC offset that makes the local hour equal the wanted one, folded into 0..23
		// and then into -11..+12. Example: wanting 3 when UTC is 10 gives floorMod(-7, 24) = 17,
		// which is over 12 and becomes -7, so the zone is "GMT-07:00".
		int offset = Math.floorMod(hour - ZonedDateTime.now(ZoneOffset.UTC).getHour(), 24);
		TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset > 12 ? offset - 24 : offset)));
		// Writing the limit itself makes the rest screen due as soon as Main starts.
		FileUtils.writeStringToFile(playtime, String.valueOf(BoxConst.REST_TIME), "UTF-8");
		start(false);
		untilLayer(RestLayer.class);
	}

	/** Whether the night stars change texture over a second and a half of frames, i.e. the engine runs. */
	private static boolean twinkles() {
		// The set reaches size 2 only if star2.png is both present and absent at some point over
		// the 30 frames, so a frozen engine yields false.
		Set<Boolean> seen = new HashSet<>();
		for (int i = 0; i < 30; i++) {
			frames(0.05f);
			seen.add(Director.getInstance().dumpTree().contains("star2.png"));
		}
		return seen.size() == 2;
	}

	@Test
	public void restLayerShowsAtTheLimitAndItsBackButtonGoesHome() throws Exception {
		// Starting one below the limit means the count must run up to it during play. Two more
		// seconds of frames then leave it unchanged, so counting stops while resting.
		FileUtils.writeStringToFile(playtime, String.valueOf(BoxConst.REST_TIME - 1), "UTF-8");
		start(false);
		untilLayer(RestLayer.class);
		float reached = count();
		assertTrue(reached >= BoxConst.REST_TIME);
		frames(2);
		assertEquals(reached, count(), 0);

		tap(find(layer(), BoxRestLayer_Back.class));
		assertTrue(com.wiyun.engine.sound.AudioManager.getPlayedEffects().contains(R.raw.box_click));
		untilLayer(BoxLayer1.class);
		frames(1.5f);
		// Going home from the rest screen restarts the count: 1.5 s of frames later it is still
		// under 3.
		assertTrue(count() < 3);
	}

	@Test
	public void countGoesOnAcrossStartsAndStopsWhilePaused() throws Exception {
		// The stored 100 carries over into the new start: about 2.5 s of frames bring it near 102.
		// Frames run while paused add nothing, and resuming counts on.
		FileUtils.writeStringToFile(playtime, "100", "UTF-8");
		start(false);
		frames(2.5f);
		float counted = count();
		assertEquals(102, counted, 0.5);
		controller.pause();
		frames(3);
		assertEquals(counted, count(), 0);
		controller.resume();
		frames(1.5f);
		assertTrue(count() > counted);
	}

	@Test
	public void nightShowsStarsMoonAndSleepingPanda() throws Exception {
		restAt(NIGHT);
		String tree = Director.getInstance().dumpTree();
		assertTrue(tree.contains("box/rest/night_item.png pos=(471.0,264.0) size=160x160"));
		assertTrue(tree.contains("BoxRestLayer_Night_Panda") && tree.contains("BoxRestLayer_Title"));
		assertTrue(tree.contains("BoxRestLayer_Back"));
		assertFalse(tree.contains("Day_Panda"));
		assertTrue(twinkles());
	}

	@Test
	public void dayShowsDayPanda() throws Exception {
		restAt(DAY);
		String tree = Director.getInstance().dumpTree();
		assertTrue(tree.contains("BoxRestLayer_Day_Panda") && tree.contains("BoxRestLayer_Title"));
		assertTrue(tree.contains("BoxRestLayer_Back"));
		assertFalse(tree.contains("star1.png") || tree.contains("night_item") || tree.contains("Night_Panda"));
	}

	@Test
	public void backKeyAsksAndNoOrCancelResumes() throws Exception {
		restAt(NIGHT);
		press(KeyEvent.KEYCODE_BACK);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(controller.get().getString(R.string.quitOrReturn), shadowOf(dialog).getMessage());
		// While the quit dialog is up the stars stop changing, so the engine is paused; both No
		// and cancel bring it back.
		assertFalse(twinkles());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertTrue(twinkles());

		press(KeyEvent.KEYCODE_BACK);
		ShadowAlertDialog.getLatestAlertDialog().cancel();
		assertTrue(twinkles());

		// Volume keys still work on the rest screen, raising the music stream by one, and they
		// raise no new dialog: the latest dialog stays the same object. The first assertion makes
		// sure there is room below the maximum.
		AudioManager am = (AudioManager) controller.get().getSystemService(Context.AUDIO_SERVICE);
		int volume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
		assertTrue(volume < am.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
		AlertDialog last = ShadowAlertDialog.getLatestAlertDialog();
		press(KeyEvent.KEYCODE_VOLUME_UP);
		assertEquals(volume + 1, am.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertSame(last, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void yesDeletesTheCountEndsTheSpanAndQuits() throws Exception {
		restAt(NIGHT);
		press(KeyEvent.KEYCODE_BACK);
		// Yes removes playtime.ini, appends a closed span ending in ';' to collect_data, finishes
		// the activity and kills the process.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		frames(0.05f);
		assertFalse(playtime.exists());
		assertTrue(controller.get().getSharedPreferences("babybus", Context.MODE_PRIVATE).getString("collect_data", "").endsWith(";"));
		assertTrue(controller.get().isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
