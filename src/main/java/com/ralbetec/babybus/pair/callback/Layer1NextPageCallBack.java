/*
 * When the page-finish action stops, this removes the smile and petal sprites and moves to the
 * next screen index. It plays the card-push sound and, after a 0.2 s delay, orbits the card layer
 * a quarter turn in 0.25 s. A Layer1TurnoverCallBack on that orbit swaps in the new board.
 */
package com.ralbetec.babybus.pair.callback;

import com.ralbetec.babybus.pair.R;
import com.ralbetec.babybus.pair.layer.Layer1;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.OrbitCamera;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.sound.AudioManager;

public class Layer1NextPageCallBack implements Action.Callback {

	Layer1 layer ;
	public Layer1NextPageCallBack(Layer1 layer){
		this.layer = layer;
		
	}
	@Override
	public void onStart(int actionId) {
	}
	
	@Override
	public void onStop(int actionId) {
		layer.removeChild(layer.smile, true);
		layer.removeChild(layer.petal, true);
		
		// The index is incremented before the callback is built, so the callback carries the new
		// board index to changeCard.
		layer.screen++;
		AudioManager.playEffect(R.raw.push_card);
		IntervalAction cameraUp1 = (IntervalAction) OrbitCamera.make(0.25f,1, 0,0,90,0f,0f).autoRelease();
		layer.middlerLayer.runAction(Sequence.make(DelayTime.make(0.2f),cameraUp1));
		cameraUp1.setCallback(new Layer1TurnoverCallBack(layer,layer.screen,90));
	}
	
	
	@Override
	public void onUpdate(int actionId, float t) {
	}

}
