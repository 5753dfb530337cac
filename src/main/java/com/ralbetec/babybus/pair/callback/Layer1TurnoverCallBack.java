/*
 * Second half of a card-layer flip: once the first orbit stops, it rebuilds the cards for the
 * stored screen and orbits the layer back to face-on. A ThirdSceneTurnoverCallBack1 then restores
 * touch.
 */
package com.ralbetec.babybus.pair.callback;

import com.ralbetec.babybus.pair.layer.Layer1;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.OrbitCamera;

public class Layer1TurnoverCallBack implements Action.Callback{

	int screen;
	Layer1 layer;
	int degree;
	
	public Layer1TurnoverCallBack(Layer1 layer,int screen,int degree){
		this.screen = screen;
		this.layer = layer;
		this.degree = degree;
	}
	@Override
	public void onStart(int actionId) {
	}
	
	@Override
	public void onStop(int actionId) {
		layer.middlerLayer.changeCard(screen);
		// The Z angle starts at -degree and moves by +degree. With 90 it turns -90 to 0, mirroring
		// the first half's 0 to 90.
		IntervalAction cameraUp2 = (IntervalAction) OrbitCamera.make(0.25f,1, 0,-degree,degree,0f,0f).autoRelease();
		layer.middlerLayer.runAction(cameraUp2);
		cameraUp2.setCallback(new ThirdSceneTurnoverCallBack1(layer));
		
		
	}
	
	@Override
	public void onUpdate(int actionId, float t) {
	}
}
