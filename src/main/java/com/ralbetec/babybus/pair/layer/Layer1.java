/*
 * Main game screen: it builds the background, return and sound buttons, a sunflower and a Layer12
 * card grid, then routes touches. A tap on the sunflower animates it, and any other tap goes to
 * Layer1Bo.hitFruit. A horizontal drag of more than 135 points asks the Bo to turn the page and
 * stores the screen index it returns. The callback classes reach into the public fields here
 * (screen, middlerLayer, smile, petal) to advance boards and re-enable touch. refleshButton
 * restarts play by replacing the scene with a fresh Layer1.
 */
package com.ralbetec.babybus.pair.layer;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralbetec.babybus.base.Const;
import com.ralbetec.babybus.base.SYLayerAd;
import com.ralbetec.babybus.base.sprite.SoundBtn;
import com.ralbetec.babybus.box.bo.NetBo;
import com.ralbetec.babybus.pair.R;
import com.ralbetec.babybus.pair.bo.Layer1Bo;
import com.ralbetec.babybus.pair.sprite.FruitCard;
import com.ralbetec.babybus.pair.sprite.MyButton;
import com.ralbetec.babybus.share.ShareNoAdBo;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.transitions.RotateZoomTransition;
import com.wiyun.engine.types.WYPoint;

public class Layer1 extends SYLayerAd {

	/**
	 * Field initialisers run before the constructor body, so the Bo exists when the constructor
	 * calls it; the Bo holds a back reference to this layer.
	 */
	Layer1Bo bo = new Layer1Bo(this);
	public ParticleSystem emitter;
	Sprite sunflower;
	public Layer12 middlerLayer;
	public MyButton refleshButton;
	public FruitCard hitedCard;
	public FruitCard sameCard;
	public Sprite smile;
	public Sprite petal;
	/**
	 * Board index 0 to 5, used to index the Coord and Layer12 count tables. It is changed by
	 * turnOver's result and by Layer1NextPageCallBack.
	 */
	public int screen = 0;// 屏幕
	public boolean finishSecondScene = false;

	/**
	 * Touch-down and touch-up points in GL coordinates, kept between touch events.
	 */
	float start_x = 0;
	float start_y = 0;
	float end_x = 0;
	float end_y = 0;
	/**
	 * Set once a drag strays more than 135 points horizontally; cleared at every touch end.
	 */
	boolean isMoved = false;

	public Layer1() {
		//检测更新
		NetBo netBo = new NetBo();
		// Passes this layer to the update check.
		netBo.checkSingleAppUpdate(this);

		setTouchEnabled(true);
		AudioManager.playBackgroundMusic(R.raw.bgmusic);
		// 背景图片
		bo.addBackground();
		// 返回按钮
		bo.addReturnButton(this);
		// 声音按钮
		SoundBtn musicBtn = SoundBtn.make(Texture2D.make("welcome/soundOn.png"), Texture2D.make("welcome/soundOff.png"),  (int) (screen_w*9.4/10), Const.screen_h*9.0f/10.0f);
		musicBtn.scale(1.2f);
		addChild(musicBtn);
		
		// 加入太阳花
		sunflower = bo.addSunFlower();

		// 加入卡片层
		middlerLayer = new Layer12(screen);
		addChild(middlerLayer);
		
		setNoDraw(true);
		setJavaVirtualMethods(this);
		
		// 分享
		ShareNoAdBo sb = new ShareNoAdBo();
		sb.checkUpdate();
		sb.addView(this);
		
	}


	

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		// Converts Android view coordinates (y down) to GL coordinates (y up) so the hit tests
		// match sprite positions.
		WYPoint point = Director.getInstance().convertToGL(event.getX(),
				event.getY());
		start_x = point.x;
		start_y = point.y;

		
		// 如果点击太阳花
		if (sunflower.hitTest(start_x, start_y)) {			
			bo.runAction_sunflower(sunflower);
			return super.wyTouchesBegan(event);
		}

		bo.hitFruit(start_x, start_y);

		return super.wyTouchesBegan(event);
	}

	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		WYPoint point = Director.getInstance().convertToGL(event.getX(),
				event.getY());
		float movX = point.x;
		// Only the x distance counts, so a mostly vertical drag never sets the flag.
		if (Math.abs(movX - start_x) > 135)
			isMoved = true;
		return super.wyTouchesMoved(event);
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		WYPoint point = Director.getInstance().convertToGL(event.getX(),
				event.getY());
		end_x = point.x;
		end_y = point.y;
		// Both the flag and the final offset are required, so a drag that goes out and comes back
		// does not turn the page. For example, a start of 300 and an end of 500 gives 200 > 135
		// and turns. finishSecondScene blocks turning altogether.
		if (Math.abs(end_x - start_x) > 135 && isMoved && !finishSecondScene) {
			screen = bo.turnOver(start_x, start_y, end_x, end_y, screen);
		}
		// Reset here so the next gesture starts clean.
		isMoved = false;
		return super.wyTouchesEnded(event);
	}

	
	//************************************************************************************************************************************************
	// **************************************************************** java回调函数****************************************************************
	// ***********************************************************************************************************************************************

	public void refleshButton(float delta) {
		// The new Layer1 starts again at screen 0 with its own Bo and cards. The float parameter
		// fits a timer-driven TargetSelector call.
		Scene scene = Scene.make();
		scene.addChild(new Layer1());
		Director
				.getInstance()
				.replaceScene(RotateZoomTransition.make(1.0f, scene));
	}


	@Override
	public ViewGroup.LayoutParams setADLayoutParams() {
		// Ad banner 52% of the screen width and one eighth of its height, pinned to the top
		// centre.
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int)Const.WIDTH*52/100, (int)Const.HEIGHT/8);
		lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
		return lp;
	}

}
