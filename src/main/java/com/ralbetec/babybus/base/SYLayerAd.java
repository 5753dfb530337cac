/*
 * Abstract layer that shows a banner ad view over the Activity while the layer is on stage.
 * jOnEnter creates the view on the UI thread when ShareNoAdBo allows ads, using layout parameters
 * from the subclass's setADLayoutParams. jOnExit removes the view on the UI thread again.
 * layerType records whether this is a game page or a box page.
 */
package com.ralbetec.babybus.base;

import android.app.Activity;
import android.view.ViewGroup;

import com.kyview.AdViewLayout;
import com.ralbetec.babybus.share.ShareNoAdBo;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.INodeVirtualMethods;

/** 
* 在一个图层当中，添加广告
*/ 
public abstract class SYLayerAd  extends SYLayer implements  INodeVirtualMethods{

	AdViewLayout ad;

	//layer type,默認為game,表示是遊戲類頁面，
	//box,表示寶盒類頁面
	String layerType="game";
	/**
	 * Removes the view directly on the calling thread, and Android only allows view changes on the
	 * UI thread.
	 */
	public void removeAd() {
		if(ad!=null)
		{
			((ViewGroup)ad.getParent()).removeView(ad);
			ad=null;
		}
	}

	
	public SYLayerAd(){
		super();
		setNoDraw(true);
		// Routes the engine's node callbacks to the j* methods below. Because setNoDraw(true) is
		// set, jDraw can stay empty.
		setJavaVirtualMethods(this);
	}
	
	public SYLayerAd(boolean isBoxLayer ){
		super();
		layerType=isBoxLayer?"box":layerType;
		setNoDraw(true);
		setJavaVirtualMethods(this);
	}
	@Override
	public void jDraw() {
	}

	@Override
	public void jOnEnter() {
		

		if(ShareNoAdBo.isAdShowed()){
		
			final Activity act=(Activity)Director.getInstance().getContext();
			act.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					
					// 创建广告条
					ad = new AdViewLayout(act, Const.ADVIEW_ID);
					ViewGroup.LayoutParams lyparam = setADLayoutParams();
					// The subclass's width and height are overwritten with WRAP_CONTENT, so only
					// its other settings take effect.
					lyparam.width = ViewGroup.LayoutParams.WRAP_CONTENT;
					lyparam.height = ViewGroup.LayoutParams.WRAP_CONTENT;
					// Width is capped at 60% of the display width, so 614 pixels on a 1024-pixel
					// display.
					ad.setMaxWidth((int) (Const.WIDTH * 0.6f));
					act.addContentView(ad, lyparam);
					
				}
			});
		}
	}
	
	public abstract ViewGroup.LayoutParams setADLayoutParams();
	

	@Override
	public void jOnEnterTransitionDidFinish() {

	}

	@Override
	public void jOnExit() {
		Activity act=(Activity)Director.getInstance().getContext();
		act.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				if (ad != null) {
					((ViewGroup) ad.getParent()).removeView(ad);
					ad = null;
				}
			}
		});
	}
}
