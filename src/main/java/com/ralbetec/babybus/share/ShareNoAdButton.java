/*
 * Shows tip on touch down and schedules a one-shot one-second timer. Lifting before it fires
 * unschedules the timer and hides the tip; holding until it fires runs ShareNoAdBo.share on the UI
 * thread. tip must be set before the first touch.
 */
package com.ralbetec.babybus.share;

import android.app.Activity;
import android.view.MotionEvent;

import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.base.util.Texture2DUtil;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scheduler;
import com.wiyun.engine.nodes.Timer;
import com.wiyun.engine.utils.TargetSelector;

/**
 * 去广告条的按钮：按住一会儿就分享，提前松开就隐藏提示
 */
public class ShareNoAdButton extends SYSprite {

	/** 按住时显示的提示 */
	public SYSprite tip;

	Timer holdTimer;

	public ShareNoAdButton() {
		super(Texture2DUtil.makePNG("box/sharenoad/close.png"));
		setTouchEnabled(true);
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		tip.setVisible(true);
		holdTimer = new Timer(new TargetSelector(this, "holdOver(float)", new Object[] { 0f }), 1);
		holdTimer.setOneShot(true);
		Scheduler.getInstance().schedule(holdTimer);
		return true;
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		// After holdOver has run, holdTimer is already null, so only the tip is hidden.
		if (holdTimer != null) {
			Scheduler.getInstance().unschedule(holdTimer);
			holdTimer = null;
		}
		tip.setVisible(false);
		return true;
	}

	public void holdOver(float t) {
		// Clearing the timer here tells the touch end that nothing is left to unschedule.
		holdTimer = null;
		((Activity) Director.getInstance().getContext()).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ShareNoAdBo.share();
			}
		});
	}
}
