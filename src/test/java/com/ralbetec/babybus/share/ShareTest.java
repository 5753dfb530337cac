/*
 * Tests the share-for-no-ads feature. The checkNoAd.php answer from the test server sets whether
 * sharing is open and its title, content and image, which ShareNoAdBo keeps and downloads into
 * SDCARD_IMG_PATH. Settings live in the babybus preferences under per-language keys, with LANG
 * taken from DataBaseBo. downloaded polls for the image by file length, since the download runs on
 * another thread. ads counts AdViewLayout views directly under the activity's content view.
 */
package com.ralbetec.babybus.share;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.kyview.AdViewLayout;
import com.ralbetec.babybus.PlayBase;
import com.ralbetec.babybus.box.BoxConst;
import com.ralbetec.babybus.box.BoxLayer1;
import com.ralbetec.babybus.box.BoxLayer3;
import com.ralbetec.babybus.box.bo.DataBaseBo;
import com.ralbetec.babybus.pair.layer.Layer1;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ShareTest extends PlayBase {
	static final String LANG = DataBaseBo.getLanguage();
	/**
	 * One hour in milliseconds, used for the last-update timestamps.
	 */
	static final long HOUR = 60 * 60 * 1000;
	/**
	 * The bundled default image for this language, served as the ad image and expected back as the
	 * copied default.
	 */
	static final File PNG = new File("src/main/assets/noad/" + LANG + "/default.png");

	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("babybus", Context.MODE_PRIVATE);
	}

	static void serve(String adImg, byte[] img) throws Exception {
		// The answer always has sharing open; adImg is put into the JSON unescaped, and img is
		// served at img/ad.png.
		FileUtils.write(new File(SERVER_DIR, "checkNoAd.php"), "{\"open\":\"1\",\"title\":\"T\",\"content\":\"C\",\"ad_img\":\""
				+ adImg + "\"}", StandardCharsets.UTF_8);
		FileUtils.writeByteArrayToFile(new File(SERVER_DIR, "img/ad.png"), img);
	}

	static byte[] png() throws Exception {
		return FileUtils.readFileToByteArray(PNG);
	}

	static boolean downloaded(long length) {
		// A missing file has length 0, so for a nonzero length this stays false until the file has
		// exactly that size.
		return new File(BoxConst.SDCARD_IMG_PATH, "ad.png").length() == length;
	}

	int ads() {
		ViewGroup content = controller.get().findViewById(android.R.id.content);
		int n = 0;
		for (int i = 0; i < content.getChildCount(); i++) {
			n += content.getChildAt(i) instanceof AdViewLayout ? 1 : 0;
		}
		return n;
	}

	@Test
	public void settingsAreFetchedStoredAndTheImageDownloaded() throws Exception {
		serve("ad.png", png());
		start(true);
		untilLayer(Layer1.class);
		until(() -> downloaded(PNG.length()));
		assertArrayEquals(png(), FileUtils.readFileToByteArray(new File(BoxConst.SDCARD_IMG_PATH, "ad.png")));
		assertTrue(ShareNoAdBo.isOpen());
		assertEquals("T", ShareNoAdBo.getShareTitle());
		assertEquals("C", ShareNoAdBo.getShareContent());
		assertEquals("ad.png", ShareNoAdBo.getShareImageName());
		// the default image is copied once: a second check keeps the copy
		File copy = new File(BoxConst.SDCARD_IMG_PATH, "img/noad/" + LANG + "/default.png");
		assertArrayEquals(png(), FileUtils.readFileToByteArray(copy));
		FileUtils.write(copy, "kept", StandardCharsets.UTF_8);
		ShareNoAdBo.copyShareImg();
		assertEquals("kept", FileUtils.readFileToString(copy, StandardCharsets.UTF_8));
	}

	@Test
	public void holdingTheCloseButtonSharesAndTakesBannerAndAdsAway() throws Exception {
		serve("ad.png", png());
		// Sharing is marked open in the preferences before the start, so the game shows
		// ShareNoAdButton.
		prefs().edit().putString("share_open_" + LANG, "1").commit();
		OnekeyShare.lastShown = null;
		start(true);
		untilLayer(Layer1.class);
		ShareNoAdButton button = find(layer(), ShareNoAdButton.class);
		assertNotNull(button);
		assertFalse(button.tip.isVisible());
		assertEquals(1, ads());
		until(() -> downloaded(PNG.length()));
		float[] p = centre(button);
		// letting go early hides the tip and shares nothing
		touch(MotionEvent.ACTION_DOWN, p[0], p[1]);
		// After 0.3 s of holding the tip is visible; letting go then hides it within 1.5 s and
		// shares nothing.
		frames(0.3f);
		assertTrue(button.tip.isVisible());
		touch(MotionEvent.ACTION_UP, p[0], p[1]);
		frames(1.5f);
		assertFalse(button.tip.isVisible());
		assertNull(OnekeyShare.lastShown);
		// holding it shares
		touch(MotionEvent.ACTION_DOWN, p[0], p[1]);
		// Held for 1.5 s, the button shares the served title, content and downloaded image path.
		// It then removes itself and the ad view, and isAdShowed turns false.
		frames(1.5f);
		assertNotNull(OnekeyShare.lastShown);
		assertEquals("T", OnekeyShare.lastShown.title);
		assertEquals("C", OnekeyShare.lastShown.text);
		assertEquals(BoxConst.SDCARD_IMG_PATH + "ad.png", OnekeyShare.lastShown.imagePath);
		assertNull(find(layer(), ShareNoAdButton.class));
		assertEquals(0, ads());
		assertFalse(ShareNoAdBo.isAdShowed());
		touch(MotionEvent.ACTION_UP, p[0], p[1]);
		// no ad on later layers either
		tap(71, 546);
		untilLayer(BoxLayer3.class);
		frames(0.5f);
		assertEquals(0, ads());
	}

	@Test
	public void adsShowOnEnterAndGoOnExit() {
		// The box home starts the share SDK and shows one ad, and so does the game. No share
		// button appears because sharing was never opened here; destroy stops the SDK.
		start(false);
		assertTrue(OnekeyShare.sdkStarted);
		assertTrue(layer() instanceof BoxLayer1);
		assertEquals(1, ads());
		tap(512, 250);
		untilLayer(Layer1.class);
		frames(0.5f);
		assertEquals(1, ads());
		assertNull(find(layer(), ShareNoAdButton.class));
		controller.pause().stop().destroy();
		assertFalse(OnekeyShare.sdkStarted);
	}

	@Test
	public void theServerIsAskedAtMostEveryEightHours() throws Exception {
		serve("ad.png", png());
		// Seven hours ago is within eight, so the start does not ask the server: sharing stays
		// closed and the stamp unchanged. Moving the stamp back to nine hours makes checkUpdate
		// fetch, download, open sharing and store a newer stamp.
		long before = System.currentTimeMillis() - 7 * HOUR;
		String key = "shareNoAd_lastUpdateTime_" + LANG;
		prefs().edit().putLong(key, before).commit();
		start(true);
		untilLayer(Layer1.class);
		frames(1);
		assertFalse(ShareNoAdBo.isOpen());
		assertEquals(before, prefs().getLong(key, 0));
		prefs().edit().putLong(key, before - 2 * HOUR).commit();
		new ShareNoAdBo().checkUpdate();
		until(() -> downloaded(PNG.length()));
		assertTrue(ShareNoAdBo.isOpen());
		assertTrue(prefs().getLong(key, 0) > before);
	}

	@Test
	public void badAnswersAndImagesLeaveThingsAsTheyWere() throws Exception {
		// A stamp of now keeps the start from asking, so only the direct addShareNoAd calls below
		// fetch.
		prefs().edit().putLong("shareNoAd_lastUpdateTime_" + LANG, System.currentTimeMillis()).commit();
		start(true);
		untilLayer(Layer1.class);
		ShareNoAdBo bo = new ShareNoAdBo();
		// no answer
		bo.addShareNoAd();
		assertFalse(ShareNoAdBo.isOpen());
		assertEquals("", ShareNoAdBo.getShareTitle());
		// an image name leading outside the folder
		serve("../escape.png", png());
		bo.addShareNoAd();
		assertTrue(ShareNoAdBo.isOpen());
		assertEquals("", ShareNoAdBo.getShareImageName());
		assertFalse(new File(BoxConst.SDCARD_ROOT_PATH, "escape.png").exists());
		// a broken image is not shared: the default one is
		serve("ad.png", new byte[] { 1, 2, 3 });
		bo.addShareNoAd();
		assertEquals("ad.png", ShareNoAdBo.getShareImageName());
		OnekeyShare.lastShown = null;
		ShareNoAdBo.share();
		assertTrue(OnekeyShare.lastShown.imagePath.endsWith("img/noad/" + LANG + "/default.png"));
		until(() -> downloaded(3));
	}
}
