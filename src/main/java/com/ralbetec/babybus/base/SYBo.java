/*
 * Helper used by layers for common scene work: a centred background, an animated return button
 * that leads back to the box screen, scene switching by reflection with an optional loading
 * overlay, and sound effects played after a delay. A scene switch first disables the current layer
 * and may free all textures on a worker thread. It then loads resources, builds the target layer
 * and fades to it, all on the GL thread. Callbacks reach this object through TargetSelector
 * signature strings, so those method names and parameter types must stay as they are.
 */
package com.ralbetec.babybus.base;

import com.ralbetec.babybus.base.util.ReflectUtil;
import com.ralbetec.babybus.base.util.Texture2DUtil;
import com.ralbetec.babybus.box.bo.DataBaseBo;
import com.ralbetec.babybus.box.bo.IoBo;
import com.ralbetec.babybus.pair.R;
import com.wiyun.engine.actions.MoveBy;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.ColorLayer;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Scheduler;
import com.wiyun.engine.nodes.Timer;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.opengl.TextureManager;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.transitions.ColorFadeTransition;
import com.wiyun.engine.types.WYColor4B;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;

/**
 * 层的商务类
 */
public class SYBo implements Const {
	/**
	 * Named values to pass as the realseAll and needLoadingFlag arguments of gotoLayer.
	 */
	public static boolean REALSE_ALL = true;
	public static boolean REALSE_ALL_NOT = false;
	//添加loading层
	public static boolean LOADING = true;
	//不添加loading层
	public static boolean LOADING_NOT = false;

	/**
	 * 添加背景图
	 * 
	 * @return 背景精灵
	 */
	public SYSprite addBackground(Texture2D tex, Layer layer) {
		SYSprite background = new SYSprite(tex, true);
		// Fixed design coordinates, not derived from screen_w or screen_h.
		background.setPosition(512, 300);
		layer.addChild(background);
		return background;

	}

	/**
	 * 添加背景图
	 * 
	 * @return 背景精灵
	 */
	public SYSprite addBackground(Texture2D tex, WYRect rect, Layer layer) {
		SYSprite background = new SYSprite(tex, rect, true);
		background.setPosition(512, 300);
		layer.addChild(background);
		return background;
	}

	/** 添加返回按钮 */
	public void addReturnButton(Layer layer) {

		// The selector string must name goBackBox with its exact parameter types, or the callback
		// cannot be found. The current layer travels in the arguments so the scene switch starts
		// from it.
		SYButton retBtn = SYButton.make(
				Texture2DUtil.makePNG_Temp("box/btn_return.png"),

				new TargetSelector(this, // 回调类
						"goBackBox(float,com.wiyun.engine.nodes.Layer)", // 回调函数
						new Object[] { 0.0f, layer }

				));

		
		// Panda overlay placed at 60% of the button width and 62% of its height. It ends up scaled
		// 1.28 by 1.25.
		SYSprite btnReturn1 = new SYSprite(Texture2DUtil.makePNG_Temp("box/xiongmao.png"), retBtn.getWidth() * 60 / 100, retBtn.getHeight() * 62 / 100);
		btnReturn1.setScale(0.9f);
		btnReturn1.setScale(1.28f, 1.25f);
		retBtn.addChild(btnReturn1);
		
		
		SYSprite btnReturn2 = new SYSprite(Texture2DUtil.makePNG_Temp("box/yangjingback.png"), retBtn.getWidth() * 14 / 100, retBtn.getHeight() * 50 / 100);
		// Makes the second overlay bob up by a fifth of the button height over 0.6 s and back
		// down, repeating forever.
		MoveBy moveBy = (MoveBy) MoveBy.make(0.6f, 0.0f, retBtn.getHeight() / 5).autoRelease();
		Sequence seq = Sequence.make(moveBy, (MoveBy) moveBy.reverse().autoRelease());
		btnReturn2.runAction((RepeatForever)RepeatForever.make(seq).autoRelease());
		retBtn.addChild(btnReturn2);
		
		// Placed near the top-left corner; on a 1024 by 600 layer that is (71.68, 546). It is
		// drawn above children with a z order below 10.
		retBtn.setPosition(layer.getWidth() * 7 / 100, layer.getHeight() * 91 / 100);
		layer.addChild(retBtn, 10);

	}

	public void goBackBox(float t, final Layer layer) {
		AudioManager.playEffect(R.raw.box_click);

		AudioManager.stopBackgroundMusic(); // 停止背景音乐
		AudioManager.setBackgroundVolume(1.0f); // 设置背景音量
		
		DataBaseBo dbBo = new DataBaseBo();
		// App types of 7 or more get BoxLayer32, others BoxLayer3. Both load their textures
		// through loadBoxLayer3, free every texture and show the loading overlay.
		if (dbBo.getAppType(IoBo.PACKAGE_NAME) >= 7) {
			gotoLayer(layer, "BoxLayer32", "loadBoxLayer3", REALSE_ALL, LOADING);
		} else {
			gotoLayer(layer, "BoxLayer3", "loadBoxLayer3", REALSE_ALL, LOADING);
		}

	}

	/**
	 * 层的窗体跳转
	 * @param mylayer 现在窗体
	 * @param goLayerName 需要跳转的窗体的名字
	 * @param loadResMethod 载入资源的方法名
	 * @param realseAll 是否要删除所有texture
	 * @param needLoadingFlag 是否需要加载等待动画
	 */
	public void gotoLayer(Node mylayer,final String goLayerName, final String loadResMethod,final boolean realseAll, boolean needLoadingFlag) {
		// Input is turned off on the layer, and every child is paused and disabled, so nothing
		// reacts while the next scene is prepared.
		mylayer.setTouchEnabled(false);
		ArrayList<Node> nodes=mylayer.getChildren();
		if(nodes!=null&&nodes.size()>0){
			for(Node node:nodes){
				node.pauseAllActions();
				node.setEnabled(false);
			}
		}
		if (needLoadingFlag) {

			// Grey translucent cover at z 9999, with the spinner above it at 10000, over all
			// normal content.
			mylayer.addChild((ColorLayer)ColorLayer.make(WYColor4B.make(100, 100, 100, 100)).autoRelease(true),9999);
			//添加loading 精灵
			SYSprite loading= new SYSprite(
					(Texture2D) Texture2D.make("commons/loading.png").autoRelease(),
					WYRect.make(0, 0, 18, 18),
					512,
					300,
					false);
			// The spinner cycles through eight 18x18 frames of a three-column sheet, 0.1 s each,
			// looping.
			loading.playAnimate(0.1f,
					new WYRect[]{WYRect.make(0, 0, 18, 18),
					 WYRect.make(18, 0, 18, 18),
					 WYRect.make(36, 0, 18, 18),
					 WYRect.make(0, 18, 18, 18),
					 WYRect.make(18, 18, 18, 18),
					 WYRect.make(36, 18, 18, 18),
					 WYRect.make(0, 36, 18, 18),
					 WYRect.make(18, 36, 18, 18)},
					 true
					 );
			mylayer.addChild(loading,10000);
		}
		// Texture removal runs on a worker thread, but resource loading and layer creation are
		// posted back to the GL thread. The comment inside notes that loading must run in the GL
		// rendering thread.
		new Thread(){
			public void run(){
				if(realseAll){
					// Clears every cached texture, so loadResMethod must reload everything the
					// target layer needs.
					TextureManager.getInstance().removeAllTextures();
				}
				Director.getInstance().runOnGLThread(new Runnable() {
					
					@Override
					public void run() {
						// 资源加载，必须在openglRendering里,loadResMethod 用于加载资源，
						if (StringUtils.isNotEmpty(loadResMethod)) {
							try {
								// Calls the named static method on Textures. A failure is only
								// printed, and the scene switch still goes ahead.
								ReflectUtil.invokeStaticMethod("com.ralbetec.babybus.base.Textures", loadResMethod);

							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						Scene scene = Scene.make();
						
						Layer goLayer=null;
						try {
							// Names starting with BoxLayer are loaded from the box package. Any
							// other name is looked up under .layer in the app's own package, so
							// "MainLayer" becomes <package>.layer.MainLayer.
							if(goLayerName.startsWith("BoxLayer")){
								 goLayer =(Layer)ReflectUtil.newInstance("com.ralbetec.babybus.box." + goLayerName);
							}else{
								 goLayer = (Layer) ReflectUtil.newInstance(Director.getInstance().getContext().getPackageName()
										+ ".layer." + goLayerName);
							}
							
						} catch (Exception e) {
							e.printStackTrace();
						}
						
						// The new scene replaces the current one through a one-second colour fade.
						scene.addChild(goLayer);
						
						// 引入切换效果
						Director.getInstance().replaceScene(
								(Scene) ColorFadeTransition.make(1, scene).autoRelease());
					}
				});
			}
		}.start();
		
	}
	/**
	 * 层的窗体跳转
	 * @param goLayer 需要跳转的窗体
	 */
	public void gotoLayer(Layer goLayer) {
		// Unlike the reflective overload, this switches at once: no loading overlay, no texture
		// release and no disabling of the current layer.
		Scene scene = Scene.make();
		
		scene.addChild(goLayer);
		
		// 引入切换效果
		Director.getInstance().replaceScene(
				(Scene) ColorFadeTransition.make(1, scene).autoRelease());

	}
	/** 播放音效 ，在一定时间后播放 */
	public void playEffect(int sound, float time) {
		// Schedules a timer that calls internalMethod1 after time seconds. The selector string
		// must match that method's name and parameter types.
		Scheduler schedule = (Scheduler) Scheduler.getInstance().autoRelease();
		Timer timer = new Timer(new TargetSelector(
				this, // 回调类
				"internalMethod1(float,int)", // 回调函数
				new Object[] { 0.0f, sound }), // 用于回调函数dt之后的所有参数的可变参数。dt将自动添加到回调函数的参数，表示距上次执行经过的秒数
				time // interval
		);
		// One-shot, so the effect plays a single time and the timer does not repeat.
		timer.setOneShot(true);
		schedule.schedule(timer);
	}

	/** 播放音效 ，在一定时间后播放 */
	public void playEffect(String sound, float time) {
		Scheduler schedule = (Scheduler) Scheduler.getInstance().autoRelease();
		Timer timer = new Timer(new TargetSelector(this, // 回调类
				"internalMethod1(float,String)", // 回调函数
				new Object[] { 0.0f, sound }), // 用于回调函数dt之后的所有参数的可变参数。dt将自动添加到回调函数的参数，表示距上次执行经过的秒数
				time // interval
		);
		timer.setOneShot(true);
		schedule.schedule(timer);
	}

	/**
	 * Timer callback; dt is supplied by the scheduler and is not used here.
	 */
	public void internalMethod1(float dt, int sound) {
		AudioManager.playEffect(sound);
	}
	
	public void internalMethod1(float dt, String sound) {
		AudioManager.playEffect(sound);
	}
	
}
