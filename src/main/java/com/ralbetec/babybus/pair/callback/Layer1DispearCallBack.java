/*
 * Action callback run when a matched card's disappear action stops: it takes the card out of the
 * card layer, and the card layer also drops its partner with the same fruit type. When the
 * callback was made for the second fruit of a pair, it checks the remaining cards and either
 * schedules the end-of-board animation or lets touch input resume.
 */
package com.ralbetec.babybus.pair.callback;

import com.ralbetec.babybus.pair.bo.Layer1Bo;
import com.ralbetec.babybus.pair.layer.Layer1;
import com.ralbetec.babybus.pair.sprite.FruitCard;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.nodes.Scheduler;
import com.wiyun.engine.nodes.Timer;
import com.wiyun.engine.utils.TargetSelector;

public class Layer1DispearCallBack implements Action.Callback {	

	Layer1 layer = null;
	FruitCard card = null;
	Layer1Bo bo = null;
	boolean secondFruit = false;

	public Layer1DispearCallBack (Layer1 layer, FruitCard card, Layer1Bo bo,
			boolean dispearCard2) {
		this.layer = layer;
		this.card = card;
		this.bo = bo;
		this.secondFruit = dispearCard2;
		
	}
	@Override
	public void onUpdate(int actionId, float t) {
	}
	
	@Override
	public void onStop(int actionId) {
		layer.middlerLayer.removeCard(card);
		// Only the second-fruit callback looks at the board. An empty list ends it: screen 5, the
		// last board, runs petalOut after 0.5 s, and other screens run rotateSunflower after 0.2
		// s. Both are one-shot timers.
		if (secondFruit && (layer.middlerLayer.cardlist == null || layer.middlerLayer.cardlist.size() == 0)) {
			if (layer.screen == 5) {
				Timer t1 = new Timer(new TargetSelector(bo,"petalOut(float)",new Object[] { 0f }),
						0.5f);
				t1.setOneShot(true);
				Scheduler.getInstance().schedule(t1);
			} else {
				Timer t1 = new Timer(new TargetSelector(bo, "rotateSunflower(float)",
						new Object[] { 0f }), 0.2f);
				t1.setOneShot(true);
				Scheduler.getInstance().schedule(t1);
			}
		} else if (secondFruit && layer.middlerLayer.cardlist != null && layer.middlerLayer.cardlist.size()>0) {
			layer.setTouchEnabled(true);
		}
	}
	
	
	@Override
	public void onStart(int actionId) {
	}
}
