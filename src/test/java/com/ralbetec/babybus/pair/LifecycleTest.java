/*
 * Tests how Main handles keys, pause, resume and destroy, and the two network jobs tied to them.
 * Play spans are kept in the collect_data preference and uploaded on the next start; the update
 * check offers a newer version. kept reads that preference. serve writes the checkUpdate.php
 * answer, naming a version and a download URL. Each pause appends one "start,end;" span, and a
 * start whose upload is answered empties the preference.
 */
package com.ralbetec.babybus.pair;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import com.ralbetec.babybus.PlayBase;
import com.ralbetec.babybus.box.bo.NetBo;
import com.ralbetec.babybus.pair.common.CommonData;
import com.ralbetec.babybus.pair.layer.Layer1;
import com.ralbetec.babybus.share.OnekeyShare;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.wiyun.engine.nodes.Director;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.Set;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPowerManager;

import static android.media.AudioManager.STREAM_MUSIC;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LifecycleTest extends PlayBase {

	private String kept() {
		return controller.get().getSharedPreferences("babybus", Context.MODE_PRIVATE).getString("collect_data", "");
	}

	private void serve(int version) throws Exception {
		Files.writeString(new File(SERVER_DIR, "checkUpdate.php").toPath(),
				"{\"version\":" + version + ",\"url\":\"http://127.0.0.1/pair.apk\"}");
	}

	@Test
	public void volumeKeysStepWithinBoundsAndEveryKeyIsTaken() {
		start(false);
		android.media.AudioManager am = (android.media.AudioManager) controller.get().getSystemService(Context.AUDIO_SERVICE);
		int max = am.getStreamMaxVolume(STREAM_MUSIC);
		// Volume is clamped at both ends: down from 1 reaches 0 and stays there, and up from max -
		// 1 reaches max and stays there. Every key press reports taken, and back on the box home
		// does not finish the activity.
		am.setStreamVolume(STREAM_MUSIC, 1, 0);
		assertTrue(press(KeyEvent.KEYCODE_VOLUME_DOWN));
		assertEquals(0, am.getStreamVolume(STREAM_MUSIC));
		press(KeyEvent.KEYCODE_VOLUME_DOWN);
		assertEquals(0, am.getStreamVolume(STREAM_MUSIC));
		am.setStreamVolume(STREAM_MUSIC, max - 1, 0);
		assertTrue(press(KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals(max, am.getStreamVolume(STREAM_MUSIC));
		press(KeyEvent.KEYCODE_VOLUME_UP);
		assertEquals(max, am.getStreamVolume(STREAM_MUSIC));
		assertTrue(press(KeyEvent.KEYCODE_BACK));
		assertFalse(controller.get().isFinishing());
	}

	@Test
	public void pauseEndsTheSpanAndTheNextStartUploadsIt() throws Exception {
		start(false);
		assertEquals("", kept());
		boolean[] ran = new boolean[1];
		// A task posted to the GL thread while paused does not run during half a second of frames,
		// but it does run after resume.
		controller.pause();
		Director.getInstance().runOnGLThread(() -> ran[0] = true);
		frames(0.5f);
		assertFalse(ran[0]);
		assertTrue(kept().matches("\\d+,\\d+;"));
		assertEquals("onPause", MobclickAgent.calls.get(MobclickAgent.calls.size() - 1));
		assertEquals("onPause", TCAgent.calls.get(TCAgent.calls.size() - 1));
		// The wake lock is released on pause, held again on resume and released after destroy.
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		controller.resume();
		frames(0.1f);
		assertTrue(ran[0]);
		assertEquals("onResume", MobclickAgent.calls.get(MobclickAgent.calls.size() - 1));
		assertEquals("onResume", TCAgent.calls.get(TCAgent.calls.size() - 1));
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		controller.pause().stop().destroy();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		// Destroy also stops the share SDK and leaves no running scene. The pause and the final
		// pause inside destroy each left one span.
		assertFalse(OnekeyShare.sdkStarted);
		assertNull(Director.getInstance().getRunningScene());
		String spans = kept();
		assertTrue(spans.matches("(\\d+,\\d+;){2}"));

		start(false);
		// The form posted to collectData.php is read from this file once the preference is empty.
		// It must hold exactly the URL-encoded spans and the package key, in either order.
		File received = new File(SERVER_DIR, "collectData.php.received");
		until(() -> kept().isEmpty());
		String sent = new String(Files.readAllBytes(received.toPath()), "UTF-8").trim();
		assertEquals(Set.of("data=" + URLEncoder.encode(spans, "UTF-8"), "key=com.ralbetec.babybus.pair"), Set.of(sent.split("&")));
	}

	@Test
	public void spansStayKeptUntilTheServerAnswers() throws Exception {
		start(false);
		controller.pause().stop().destroy();
		String spans = kept();
		// With a directory where the received file would go, the upload is not answered, and the
		// spans must survive the next start unchanged.
		new File(SERVER_DIR, "collectData.php.received").mkdir();
		start(false);
		settle();
		assertEquals(spans, kept());
	}

	@Test
	public void theGameOffersANewerVersionAndYesOpensItsAddress() throws Exception {
		// Version 2 counts as newer and is offered; serving version 1 offers nothing in the last
		// test.
		serve(2);
		start(true);
		untilLayer(Layer1.class);
		until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		frames(0.05f);
		Intent intent = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://127.0.0.1/pair.apk", intent.getDataString());
		assertFalse(CommonData.cancelUpdate);
	}

	@Test
	public void aDeclinedUpdateIsNotAskedAgain() throws Exception {
		serve(2);
		start(false);
		// The check is run directly with null to trigger a second check without restarting Main.
		new NetBo().checkSingleAppUpdate(null);
		until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		frames(0.05f);
		assertTrue(CommonData.cancelUpdate);
		// Clearing the dialog record lets the null check below tell whether a second dialog
		// appeared.
		ShadowAlertDialog.reset();
		new NetBo().checkSingleAppUpdate(null);
		settle();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void noUpdateIsOfferedForTheSameVersionOrWithoutAnAnswer() throws Exception {
		start(false);
		// The first check finds no checkUpdate.php served; the second gets version 1.
		new NetBo().checkSingleAppUpdate(null);
		settle();
		serve(1);
		new NetBo().checkSingleAppUpdate(null);
		settle();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
