// Stand-in for WiEngine's WYGLSurfaceView: a focusable plain View that hands its size, touches and keys to the Director.
package com.wiyun.engine.opengl;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.wiyun.engine.nodes.Director;

/**
 * Unlike WiEngine's GLSurfaceView subclass, this stub creates no GL context or render thread.
 */
public class WYGLSurfaceView extends View {
	private boolean created;

	public WYGLSurfaceView(Context context) {
		super(context);
		setFocusable(true);
		setFocusableInTouchMode(true);
		requestFocus();
		Director.getInstance().attachInView(this);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		Director.getInstance().surfaceChanged(w, h, !created);
		created = true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		Director.getInstance().handleTouch(event);
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return Director.getInstance().handleKeyDown(event);
	}
}
