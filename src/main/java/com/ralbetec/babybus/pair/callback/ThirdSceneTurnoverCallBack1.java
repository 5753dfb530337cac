/*
 * Action callback whose only effect is to switch touch handling back on for the layer when the
 * attached action stops.
 */
package com.ralbetec.babybus.pair.callback;

import com.ralbetec.babybus.pair.layer.Layer1;
import com.wiyun.engine.actions.Action;

public class ThirdSceneTurnoverCallBack1 implements Action.Callback {

	int degree;
	Layer1 layer ;
	int screen;
	public ThirdSceneTurnoverCallBack1(Layer1 layer){
		this.layer = layer;
	}
	@Override
	public void onStart(int actionId) {
	}
	
	@Override
	public void onStop(int actionId) {
		layer.setTouchEnabled(true);
	}
	
	@Override
	public void onUpdate(int actionId, float t) {
	}

}
