/*
 * Builds the rest screen, choosing a night or day scene from the current hour, and handles the
 * hardware back key with a quit dialog. The night scene adds twinkling stars and a moon before its
 * panda. Both scenes add a title and a back button that receives this layer.
 */
package com.ralbetec.babybus.box;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralbetec.babybus.base.SYBo;
import com.ralbetec.babybus.base.SYLayerAd;
import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.base.util.DateUtil;
import com.ralbetec.babybus.base.util.SDCardUtil;
import com.ralbetec.babybus.baseex.SYZwoptexManager;
import com.ralbetec.babybus.box.bo.CollectDataBo;
import com.ralbetec.babybus.box.sprite.BoxRestLayer_Back;
import com.ralbetec.babybus.box.sprite.BoxRestLayer_Day_Panda;
import com.ralbetec.babybus.box.sprite.BoxRestLayer_Night_Panda;
import com.ralbetec.babybus.box.sprite.BoxRestLayer_Title;
import com.ralbetec.babybus.pair.R;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;

/**
 * 盒子里面的休息页面
 * 
 */
public class RestLayer extends SYLayerAd{

	/**
	 * 构造函数
	 */
	public RestLayer(){
		// 声音设置成响亮
		AudioManager.setEffectVolume(1f);
		SYBo bo = new SYBo();
		//增加背景
		SYSprite background = bo.addBackground(Textures.box_rest_bg, this);
		// The stars and moon below get the same 1.28 by 1.25 scale so they keep their proportions
		// with the background.
		background.setScale(1.28f,1.25f);
		// parseLong throws NumberFormatException if the formatted text is not a whole number,
		// which would abort the constructor.
		long hour = Long.parseLong(DateUtil.getFormatDate("HH"));
		
		// Night covers hours 0 through 7 and 18 through 23: hour 19 takes this branch and hour 12
		// takes the day branch. && binds tighter than ||, so the two ranges are tested as written.
		if(hour >= 0 && hour <= 7 || hour >= 18 && hour <= 23){
			//增加闪烁的星星
			SYSprite star_Sprite = new SYSprite(Textures.box_rest_star1, 512, 300);
			// Switches between the two star textures every 0.6 seconds and repeats, which makes
			// the twinkle.
			star_Sprite.playAnimate(0.6f, new Texture2D[]{Textures.box_rest_star1,Textures.box_rest_star2}, true);
			star_Sprite.setScale(1.28f,1.25f);
			addChild(star_Sprite);
			
			//增加标题文字
			addChild(new BoxRestLayer_Title());
			// 增加月亮(471,264)
			SYSprite moon = new SYSprite(Textures.box_rest_item,SYZwoptexManager.getFrameRect("box/rest/night_item.plist", "moon.png"), 471, 264);
			moon.setScale(1.28f,1.25f);
			addChild(moon);
			
			// 增加休息的的panda到背景
			addChild(new BoxRestLayer_Night_Panda());
			//增加back按钮
			addChild(new BoxRestLayer_Back(this));
			
		}else{
			// 增加休息的的panda到背景
			addChild(new BoxRestLayer_Day_Panda());
			
			//增加标题文字
			addChild(new BoxRestLayer_Title());
			
			//增加back按钮
			addChild(new BoxRestLayer_Back(this));
		}
		
	}
	@Override
	public ViewGroup.LayoutParams setADLayoutParams() {
		// The ad sits in the top right corner.
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.RIGHT|Gravity.TOP; 
		return lp;
	}
	
	
	/**
	 * 按手机的返回键
	 */
	@Override
	protected boolean onBackButton() {
		// The UI is paused before the dialog opens and resumed by both No and cancel, so closing
		// the dialog either way returns control to the scene.
		Director.getInstance().pauseUI();
		((Activity)Director.getInstance().getContext()).runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// The dialog is built inside runOnUiThread because Android views must be created
				// on the main thread.
				Activity activity = (Activity)Director.getInstance().getContext();
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setMessage(activity.getString(R.string.quitOrReturn));
				builder.setNegativeButton(activity.getString(R.string.no), new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Director.getInstance().resumeUI();
					}
				});
				
				builder.setPositiveButton(activity.getString(R.string.yes), new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Yes deletes playtime.ini under the SD card root, ends data collection,
						// then finishes the activity and kills the process.
						SDCardUtil.deleteFile4SDCard(BoxConst.SDCARD_ROOT_PATH, "playtime.ini");
						
						CollectDataBo cdBo = new CollectDataBo();
						cdBo.endCollection();
						
						((Activity)Director.getInstance().getContext()).finish(); 
						android.os.Process.killProcess(android.os.Process.myPid());
					}
				});
				
				builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
					
					@Override
					public void onCancel(DialogInterface dialog) {
						Director.getInstance().resumeUI();
					}
				});
				
				AlertDialog ad = builder.create();
				ad.show();
			}
		});
		
		return false;
	}
	
	

}
