// Stand-in for WiEngine's Button: shows its normal node and calls its selector when a touch is released on it.
package com.wiyun.engine.nodes;

import android.view.MotionEvent;

import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.utils.TargetSelector;

public class Button extends Node {
	private final TargetSelector selector;
	private boolean pressed;

	/**
	 * Only normal is shown here; selected, disabled and focused are ignored, unlike WiEngine,
	 * which shows the node matching the button's state.
	 */
	public Button(Node normal, Node selected, Node disabled, Node focused, TargetSelector selector) {
		this.selector = selector;
		setContentSize(normal.getWidth(), normal.getHeight());
		normal.setPosition(getWidth() / 2, getHeight() / 2);
		addChild(normal);
		setTouchEnabled(true);
	}

	public static Button make(Node normal, Node selected, Node disabled, Node focused, TargetSelector selector) {
		return new Button(normal, selected, disabled, focused, selector);
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		pressed = isEnabled();
		return pressed;
	}

	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		return pressed;
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		if (!pressed)
			return false;
		pressed = false;
		WYPoint p = Director.getInstance().convertToGL(event.getX(), event.getY());
		if (isEnabled() && hitTest(p.x, p.y))
			selector.invoke(0f);
		return true;
	}
}
