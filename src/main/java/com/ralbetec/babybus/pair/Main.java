/*
 * Hosts the game in a full-screen WiEngine GL surface and ties the engine to the Android activity
 * lifecycle. onCreate loads nothing into the scene. It sets up the surface, a fixed 1024x600
 * design size and the screen wake lock. The first onSurfaceChanged builds the opening scene,
 * picked by the launchFlag intent extra. onPause and onResume pause and resume the analytics
 * agents, the Director and the wake lock. The Director's pause and resume callbacks in turn stop
 * and restart data collection. Volume keys are handled here by stepping the music stream directly.
 */
package com.ralbetec.babybus.pair;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.base.util.ResUtil;
import com.ralbetec.babybus.box.BoxLayer1;
import com.ralbetec.babybus.box.LoadingLayer;
import com.ralbetec.babybus.box.bo.AssistantBo;
import com.ralbetec.babybus.box.bo.CollectDataBo;
import com.ralbetec.babybus.box.bo.RestBo;
import com.ralbetec.babybus.share.ShareSDKUtil;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.opengl.WYGLSurfaceView;

public class Main extends Activity implements Director.IDirectorLifecycleListener {
	static {
		System.loadLibrary("wiengine");
		System.loadLibrary("wiengine_binding");
		System.loadLibrary("wisound");
	}

	WYGLSurfaceView surfaceView;
	PowerManager.WakeLock wl;//如果手机进入睡眠模式剧场不暂停了wl用来唤醒手机

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		ShareSDKUtil.init(this);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		surfaceView = new WYGLSurfaceView(this);
		setContentView(surfaceView);


		// Hardware volume keys act on the music stream, the same stream onKeyDown changes by hand.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		Director.getInstance().addLifecycleListener(this);
		Director.getInstance().setScaleMode(Director.SCALE_MODE_BASE_SIZE_FIT_XY);
		// Layers lay out their nodes in a 1024x600 base size, and this scale mode fits that size
		// to the actual surface, so fixed coordinates work on any screen.
		Director.getInstance().setBaseSize(1024, 600);

		//程序进入唤醒状态
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// The screen stays bright while the activity is in the foreground: the lock is released in
		// onPause and taken again in onResume. It is not reference-counted, so this acquire and
		// onResume's are one hold, and a release after onPause's does nothing.
		wl = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "goodev");
		wl.setReferenceCounted(false);
		wl.acquire();
		// The flag is read here but used only in createScene, which runs later from
		// onSurfaceChanged, so it is set by the time the scene is built.
		launchFlag = getIntent().getBooleanExtra("launchFlag", false);
	}

	@Override
	public void onDirectorEnded() {
	}

	@Override
	public void onDirectorScreenCaptured(String path) {

	}

	@Override
	public void onDirectorPaused() {
		// Fired when onPause pauses the Director, so leaving the activity ends the current data
		// collection; onDirectorResumed starts it again after onResume.
		CollectDataBo cdBo = new CollectDataBo();
		cdBo.endCollection();

	}

	@Override
	public void onDirectorResumed() {
		CollectDataBo cdBo = new CollectDataBo();
		cdBo.startCollection();
	}

	@Override
	public void onSurfaceChanged(int width, int height) {
		// The surface can change more than once, for example on returning to the activity;
		// mStarted makes the scene be built and run only on the first change.
		if (!mStarted) {
			mStarted = true;
			this.createScene();
			Director.getInstance().runWithScene(mScene);
		}
	}

	@Override
	public void onSurfaceCreated() {

	}

	@Override
	public void onSurfaceDestroyed() {

	}

	protected void createScene() {
		mScene = Scene.make();

		// Helper state is set up, the rest timer started and pending data uploaded before the
		// first layer is created.
		AssistantBo.init();

		//初始化后台累计中的内容
		RestBo restbo = new RestBo();
		restbo.startCountTime();

		CollectDataBo cdBo = new CollectDataBo();
		cdBo.uploadDataAndStartCollection();

		// With launchFlag set, a loading layer is shown whose target comes from two string
		// resources; otherwise the box layer is shown. In each case its textures are loaded before
		// the layer is constructed.
		if (launchFlag) {
			Textures.loadLoading();
			mScene.addChild(new LoadingLayer(ResUtil.getValue(R.string.gotolayer), ResUtil.getValue(R.string.gotolayer_res)));
		} else {
			Textures.loadBoxLayer1();
			mScene.addChild(new BoxLayer1());
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		int maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		int currentVolume = 0;

		// The step is clamped to 0..max and the panel is always shown: at max 15 and current 15,
		// volume up sets 15 again.
		if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			currentVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
			if (currentVolume > 0) {
				currentVolume--;
			}
			am.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, AudioManager.FLAG_SHOW_UI);
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			currentVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
			if (currentVolume < maxVolume) {
				currentVolume++;
			}
			am.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, AudioManager.FLAG_SHOW_UI);
		}

		// Every key code, not only the volume keys, returns true, so each key event is reported as
		// handled.
		return true;
	}

	// 释放代码
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the lock if onPause has not already done so.
		wl.release();
		ShareSDKUtil.destroy(this);
		// The Director is ended last, after the wake lock and sharing helper are released.
		Director.getInstance().end();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		TCAgent.onPause(this);
		// Pausing the Director fires onDirectorPaused, which ends data collection.
		Director.getInstance().pause();
		wl.release();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		TCAgent.onResume(this);
		Director.getInstance().resume();
		wl.acquire();
	}

	protected Scene mScene;

	/**
	 * False until the first onSurfaceChanged creates and runs mScene.
	 */
	private boolean mStarted;

	public boolean launchFlag = false;
}
