/*
 * Holds the game rules and animations for the fruit-pair screen, working directly on the public
 * fields of the Layer1 it is given. A near-horizontal swipe goes to turnOver. It spins the card
 * layer to one of six screens and blocks touch until a turnover callback runs. Taps go to
 * hitFruit. The first tap selects a card and makes its twin blink through hitedCard and sameCard.
 * A matching second tap flies both cards to the basket node bk, with touch off until the vanish
 * callbacks. rotateSunflower and petalOut stage the finishing flower, and reButton restarts with a
 * fresh Layer1 scene.
 */
package com.ralbetec.babybus.pair.bo;

import com.ralbetec.babybus.base.Const;
import com.ralbetec.babybus.base.SYBo;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.pair.R;
import com.ralbetec.babybus.pair.callback.Layer1DispearCallBack;
import com.ralbetec.babybus.pair.callback.Layer1NextPageCallBack;
import com.ralbetec.babybus.pair.callback.Layer1TurnoverCallBack;
import com.ralbetec.babybus.pair.common.Coord;
import com.ralbetec.babybus.pair.layer.Layer1;
import com.ralbetec.babybus.pair.particle.ParticleBigFlower;
import com.ralbetec.babybus.pair.sprite.FruitCard;
import com.ralbetec.babybus.pair.sprite.MyButton;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.FadeTo;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.OrbitCamera;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.RotateTo;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.actions.Spawn;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.transitions.ColorFadeTransition;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

public class Layer1Bo extends SYBo implements Const, Coord {
	Layer1 layer;

	/**
	 * The layer must not be null; every method reads or writes its fields.
	 */
	public Layer1Bo(Layer1 layer) {
		this.layer = layer;
	}

	/**
	 * 加载背景
	 */
	public void addBackground() {
		Sprite bg = (Sprite) Sprite.make(Textures.as_2).autoRelease();
		bg.setScale(1.0f, 1.0f);
		bg.setPosition(screen_w / 2.0f, screen_h / 2.0f);
		layer.addChild(bg);
	}

	/**
	 * 加载太阳花
	 */
	public Sprite addSunFlower() {
		// The sprite starts on the first frame of the five-frame blink that is set up below.
		Sprite sunflower = Sprite.make(Textures.sx, WYRect.make(400, 0, 104, 153));
		sunflower.setPosition(sunFlower_x, sunFlower_y);
		sunflower.setScale(1.5f, 1.5f);
		this.layer.addChild(sunflower);

		Animation animation = (Animation) new Animation(0, 0).autoRelease();
		animation.addFrame(0.2f, WYRect.make(400, 0, 104, 153), WYRect.make(0, 400, 104, 153), WYRect.make(104, 400, 108, 147), WYRect.make(212, 400, 106, 149),
				WYRect.make(318, 400, 102, 149));
		Animate animate = (Animate) Animate.make(animation).autoRelease();

		// Five frames of 0.2 seconds give a 1 second blink, then 5 seconds of stillness, repeated
		// forever: a 6 second cycle.
		sunflower.runAction(RepeatForever.make((Sequence.make(animate, DelayTime.make(5)))));

		return sunflower;
	}

	/**
	 * 闭眼的动画
	 */
	public void runAction_sunflower(Sprite sunflower) {
		Animation animation = (Animation) new Animation(0, 0).autoRelease();
		animation.addFrame(0.2f, WYRect.make(400, 0, 104, 153), WYRect.make(0, 400, 104, 153), WYRect.make(104, 400, 108, 147), WYRect.make(212, 400, 106, 149),
				WYRect.make(318, 400, 102, 149));
		Animate animate = (Animate) Animate.make(animation).autoRelease();
		// Plays the same blink once, with its sound, instead of on the repeating timer.
		sunflower.runAction(animate);
		AudioManager.playEffect(R.raw.close_eyes);
	}

	/**
	 * 判断玩家翻转卡片的方向
	 */
	public int turnOver(float start_x, float start_y, float end_x, float end_y, int screen) {
		float tempx = end_x - start_x;
		float tempy = end_y - start_y;
		// A purely vertical drag would divide by zero, so dx becomes 0.001 and the ratio becomes
		// very large, which never counts as a horizontal swipe.
		if (tempx == 0) {
			tempx = 0.001f;
		}
		float tanResult = Math.abs(tempy / tempx);
		// Only drags within about 22 degrees of horizontal turn the page. For example dx=-100,
		// dy=30 gives 0.3, a left swipe, while dy=50 gives 0.5 and the drag is ignored.
		if (0 <= tanResult && tanResult < 0.4) // 斜率范围是 0.4 和 -0.4
		{
			// The current selection is dropped before the page turns, so a half-made pair does not
			// carry over to the next screen.
			layer.hitedCard = null;
			layer.sameCard = null;

			//玩家向左翻转卡片
			AudioManager.playEffect(R.raw.push_card);
			if (tempx < 0) {
				IntervalAction action = (IntervalAction) OrbitCamera.make(0.25f, 1f, 0, 0, 90, 0, 0).autoRelease();
				layer.middlerLayer.runAction(action);

				// Screens run 0..5 and wrap: a left swipe from 5 goes to 0, and a right swipe from
				// 0 goes to 5.
				if (screen == 5) {
					screen = 0;
				} else {
					screen += 1;
				}

				action.setCallback(new Layer1TurnoverCallBack(layer, screen, 90));
				// Touch stays off until the turnover callback, which receives the new screen and
				// the angle, finishes the spin.
				layer.setTouchEnabled(false);
			}
			//玩家向右翻转卡片
			else if (tempx > 0) {
				IntervalAction action = (IntervalAction) (OrbitCamera.make(0.25f, 1f, 0, 0, -90, 0, 0).autoRelease());
				layer.middlerLayer.runAction(action);
				if (screen == 0) {
					screen = 5;
				} else {
					screen -= 1;
				}

				action.setCallback(new Layer1TurnoverCallBack(layer, screen, -90));
				layer.setTouchEnabled(false);
			}
		}
		// Returns the new screen index, or the given one unchanged when the drag was not a
		// horizontal swipe.
		return screen;
	}

	/**
	 * 玩家击中了水果卡片
	 */
	public void hitFruit(float start_x, float start_y) {
		if (layer.middlerLayer.cardlist != null && layer.middlerLayer.cardlist.size() > 0) {
			for (FruitCard card : layer.middlerLayer.cardlist) {
				// Cards are tested in list order and the loop stops at the first hit, so where
				// cards overlap the earlier one in the list wins.
				if (!card.fruit.hitTest(start_x, start_y)) {
					continue;
				}
				AudioManager.playEffect(R.raw.touches);
				// 已有一张被击中的卡片
				if (layer.hitedCard != null) {

					// 再次击中同一张卡片时不做处理
					if (layer.hitedCard == card) {
						return;
					}
					// 配对失败，击中的两个水果不同
					if (layer.hitedCard.fruitType != card.fruitType) {
						// Dividing by 1.2 undoes the enlargement made by firstHitFruit, and the
						// partner's blinking is stopped before the new card is selected.
						layer.hitedCard.setScale(layer.hitedCard.getScale() / 1.2f);
						layer.hitedCard.fruit.setTexture(layer.hitedCard.normalTexture);

						layer.sameCard.fruit.stopAllActions();
						layer.sameCard.fruit.setTexture(layer.sameCard.normalTexture);

						firstHitFruit(card);
						return;
					}

					//玩家两次击中了同样的水果，配对成功
					layer.setTouchEnabled(false);
					FruitBo.broadcastFruitName(card.fruitType);

					float endX = layer.middlerLayer.bk.getPositionX();
					float endY = layer.middlerLayer.bk.getPositionY();
					// Both cards fly to the basket node's position in 0.5 seconds.
					IntervalAction action = MoveTo.make(0.5f, layer.hitedCard.getPositionX(), layer.hitedCard.getPositionY(), endX, endY);

					layer.hitedCard.runAction(action);
					layer.middlerLayer.reorderChild(layer.hitedCard, 30);
					action.setCallback(new Layer1DispearCallBack(layer, layer.hitedCard, this, false));

					// The second card is put at z 31, above the first card at 30, so it is drawn
					// on top as they meet.
					layer.middlerLayer.reorderChild(card, 31);
					action = MoveTo.make(0.5f, card.getPositionX(), card.getPositionY(), endX, endY);
					IntervalAction action1 = ScaleTo.make(0.1f, card.getScale(), card.getScale() * 1.2f);
					// Both scale targets are taken from the scale before the move. At scale 1 the
					// card grows to 1.2 while moving, then the next step runs from 1 to 2.2 over
					// one second.
					Action seqAction = Sequence.make(Spawn.make(action1, action), (ScaleTo.make(1.0f, card.getScale(), card.getScale() * 2.2f)));
					card.runAction(seqAction);
					// Only this second card's callback gets true; the first card's gets false.
					seqAction.setCallback(new Layer1DispearCallBack(layer, card, this, true));

					layer.hitedCard = null;
					layer.sameCard = null;
					break;
				}

				// 首次击中一张卡片
				firstHitFruit(card);
				break;
			}
		}
	}

	/**
	 * 首次击中一张卡片方法
	 */
	private void firstHitFruit(FruitCard card) {
		// Enlarging by 1.2 marks the selection; hitFruit divides by the same factor on a mismatch.
		card.setScale(1.2f * card.getScale());
		card.fruit.setTexture(card.smileTexture);
		layer.hitedCard = card;

		for (FruitCard crd : layer.middlerLayer.cardlist) {

			// 在列表中找到与此卡片相同的到者的另一张
			if (crd == card || crd.fruitType != card.fruitType) {
				continue;
			}

			Animation fruitCloseEyesAnimation = (Animation) new Animation(1, 0.4f, crd.smileTexture, crd.smileTexture2).autoRelease();
			IntervalAction fruitCloseEyesAnimate = (IntervalAction) (Animate.make(fruitCloseEyesAnimation).autoRelease());
			crd.fruit.runAction(RepeatForever.make(fruitCloseEyesAnimate));

			layer.sameCard = crd;
			break;
		}
	}

	/**
	 * Set by petalOut and removed from the layer by reButton.
	 */
	public MyButton reButton;

	/**
	 * 太阳花旋转方法
	 */
	public void rotateSunflower(float t) {
		AudioManager.playEffect(R.raw.sunflower_smile);
		layer.smile = (Sprite) Sprite.make(Textures.sdx, WYRect.make(1, 593, 204, 200)).autoRelease();
		layer.petal = (Sprite) Sprite.make(Textures.sdx, WYRect.make(1, 1, 398, 400)).autoRelease();
		layer.smile.setScale(0.73f, 0.73f);
		layer.petal.setScale(0.73f, 0.73f);
		// The flower sits 6 left of centre and 20 above it, with the smile added after the petals
		// so it is drawn over them.
		layer.smile.setPosition(layer.getWidth() / 2 - 6, layer.getHeight() / 2 + 10 - 30);
		layer.petal.setPosition(layer.getWidth() / 2 - 6, layer.getHeight() / 2 + 10 - 30);
		layer.addChild(layer.petal);
		layer.addChild(layer.smile);

		// Over 2 seconds the petals fade in from 0 to 255 while turning from 0 to -180 degrees.
		// The next-page callback fires when both are done.
		IntervalAction sunFlowerFaceFadeTo = (IntervalAction) FadeTo.make(2, 0, 255).autoRelease();
		IntervalAction sunFlowerRotate = (IntervalAction) RotateTo.make(2, 0, -180).autoRelease();
		IntervalAction spawnAction = (IntervalAction) Spawn.make(sunFlowerFaceFadeTo, sunFlowerRotate).autoRelease();
		layer.petal.runAction(spawnAction);

		spawnAction.setCallback(new Layer1NextPageCallBack(layer));

	}

	/**
	 * 太阳花开心调剂
	 */
	public void petalOut(float t) {
		// The basket is taken off the card layer without cleanup before the finishing flower
		// appears.
		layer.middlerLayer.removeChild(layer.middlerLayer.bk, false);

		AudioManager.playEffect(R.raw.sunflower_smile);
		AudioManager.playEffect(R.raw.end_south);
		// The selector names reButton(float) by string, so renaming or changing that method's
		// parameters breaks the button; the 0f is passed as its argument.
		TargetSelector preselector = new TargetSelector(this, "reButton(float)", new Object[] { 0f });
		// The button is placed at 94% of screen width and 70% of screen height.
		reButton = MyButton.make(Textures.refresh, (int) ((screen_w * 9.4) / 10), (screen_h * 7f) / 10, preselector);
		reButton.setScale(1.2f);
		layer.addChild(reButton, 200);

		layer.smile = (Sprite) Sprite.make(Textures.sdx, WYRect.make(1, 593, 204, 200)).autoRelease();
		layer.petal = (Sprite) Sprite.make(Textures.sdx, WYRect.make(1, 1, 398, 400)).autoRelease();
		layer.smile.setScale(0.73f, 0.73f);
		layer.petal.setScale(0.73f, 0.73f);
		layer.smile.setPosition(layer.getWidth() / 2 - 6, layer.getHeight() / 2 + 10);
		layer.petal.setPosition(layer.getWidth() / 2 - 6, layer.getHeight() / 2 + 10);
		layer.addChild(layer.petal);
		layer.addChild(layer.smile);

		IntervalAction sunFlowerRotate = (IntervalAction) RotateTo.make(2, 0, -180).autoRelease();
		// The petals keep turning, a half turn every 2 seconds, until the scene is replaced.
		layer.petal.runAction(RepeatForever.make(sunFlowerRotate));

		layer.emitter = (ParticleSystem) ParticleBigFlower.make().autoRelease(true);
		layer.addChild(layer.emitter);
		layer.emitter.setPosition(layer.getWidth() / 2, layer.getHeight() / 2);

		// Touch is enabled again so the restart button can be pressed, with the smile (31) kept
		// above the petals (30).
		layer.setTouchEnabled(true);
		layer.reorderChild(layer.smile, 31);
		layer.reorderChild(layer.petal, 30);

		layer.finishSecondScene = true;

	}

	//重新开始游戏
	public void reButton(float t) {
		layer.removeChild(reButton, true);
		AudioManager.playEffect(R.raw.touches);
		// Background music is started only if it is not already playing, so a restart never plays
		// two tracks at once.
		if (!AudioManager.isBackgroundPlaying()) {
			AudioManager.playBackgroundMusic(R.raw.bgmusic);
		}
		Scene scene = Scene.make();
		scene.addChild(new Layer1());
		// A new Layer1 begins from its own fresh state, shown through a 1 second fade to white.
		Director.getInstance().replaceScene(ColorFadeTransition.make(1f, scene, WYColor3B.make(255, 255, 255)));
	}

}
