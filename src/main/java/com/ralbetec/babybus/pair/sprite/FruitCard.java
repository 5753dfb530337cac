/*
 * A card sprite that carries one fruit picture centred on it and keeps that fruit's smiling and
 * normal textures, so other code can change the fruit's face later. The constructor stores the
 * type and at once builds the child fruit sprite. setCardScale then sizes the whole card, fruit
 * included, by a level index.
 */
package com.ralbetec.babybus.pair.sprite;

import com.ralbetec.babybus.base.Const;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.pair.common.Coord;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class FruitCard extends Sprite implements Const,Coord {
	
	/**
	 * Child sprite showing the fruit at 0.6 scale in the card's centre; it stays null when the
	 * type matches no case in addFruit.
	 */
	public Sprite fruit;
	/**
	 * One of the fruit constants the switch in addFruit matches; it picks which textures are
	 * loaded.
	 */
	public int fruitType;
	/**
	 * Two smiling frames and the original face of this card's fruit, filled by addFruit; all three
	 * stay null for an unmatched type.
	 */
	public Texture2D smileTexture,smileTexture2,normalTexture;
	public Sprite smileTexture10;

	
	/**
	 * super must set the card texture and rect before addFruit runs, because the fruit is centred
	 * using this sprite's width and height.
	 */
	public FruitCard(Texture2D tex, WYRect rect,int type) {
		super(tex, rect);
		this.fruitType=type;
		addFruit(fruitType);

	}
	/**
	 * Each case repeats the same steps with that fruit's textures: it makes an auto-released
	 * sprite, shrinks it to 0.6, centres it on the card and attaches it, then records the two
	 * smile textures and the original one. A type matching no case adds nothing.
	 */
	private void addFruit(int type) {
		switch(type){
		case apple:
			fruit = (Sprite) Sprite.make(Textures.appleOriginal).autoRelease();
			fruit.setScale(0.6f);
			// The centre comes from the card's unscaled size in its own node space, so the fruit
			// stays centred whatever scale setCardScale later gives the card.
			fruit.setPosition(getWidth() / 2, getHeight() / 2);
			addChild(fruit);
			smileTexture=Textures.appleSmile;
			smileTexture2=Textures.appleSmile2;
			normalTexture=Textures.appleOriginal;
			break;
		case strawberry:
			fruit = (Sprite) Sprite.make(Textures.strawberryOriginal).autoRelease();
			fruit.setScale(0.6f);
			fruit.setPosition(getWidth() / 2, getHeight() / 2);
			addChild(fruit);
			smileTexture=Textures.strawberrySmile;
			smileTexture2=Textures.strawberrySmile2;
			normalTexture=Textures.strawberryOriginal;
			break;
		case banana:
			fruit = (Sprite) Sprite.make(Textures.bananaOriginal).autoRelease();
			fruit.setScale(0.6f);
			fruit.setPosition(getWidth() / 2, getHeight() / 2);
			addChild(fruit);
			smileTexture=Textures.bananaSmile;
			smileTexture2=Textures.bananaSmile2;
			normalTexture=Textures.bananaOriginal;
			break;
		case pear:
			fruit = (Sprite) Sprite.make(Textures.pearOriginal).autoRelease();
			fruit.setScale(0.6f);
			fruit.setPosition(getWidth() / 2, getHeight() / 2);
			addChild(fruit);
			smileTexture=Textures.pearSmile;
			smileTexture2=Textures.pearSmile2;
			normalTexture=Textures.pearOriginal;
			break;
		case watermellon:
			fruit = (Sprite) Sprite.make(Textures.watermellonOriginal).autoRelease();
			fruit.setScale(0.6f);
			fruit.setPosition(getWidth() / 2, getHeight() / 2);
			addChild(fruit);
			smileTexture=Textures.watermellonSmile;
			smileTexture2=Textures.watermellonSmile2;
			normalTexture=Textures.watermellonOriginal;
			break;
		case grape:
			fruit = (Sprite) Sprite.make(Textures.grapeOriginal).autoRelease();
			fruit.setScale(0.6f);
			fruit.setPosition(getWidth() / 2, getHeight() / 2);
			addChild(fruit);
			smileTexture=Textures.grapeSmile;
			smileTexture2=Textures.grapeSmile2;
			normalTexture=Textures.grapeOriginal;
			break;
		case pineapple:
			fruit = (Sprite) Sprite.make(Textures.pineappleOriginal).autoRelease();
			fruit.setScale(0.6f);
			fruit.setPosition(getWidth() / 2, getHeight() / 2);
			addChild(fruit);
			smileTexture=Textures.pineappleSmile;
			smileTexture2=Textures.pineappleSmile2;
			normalTexture=Textures.pineappleOriginal;
			break;
		case orange:
			fruit = (Sprite) Sprite.make(Textures.orangeOriginal).autoRelease();
			fruit.setScale(0.6f);
			fruit.setPosition(getWidth() / 2, getHeight() / 2);
			addChild(fruit);
			smileTexture=Textures.orangeSmile;
			smileTexture2=Textures.orangeSmile2;
			normalTexture=Textures.orangeOriginal;
			break;
		case leechee:
			fruit = (Sprite) Sprite.make(Textures.leecheeOriginal).autoRelease();
			fruit.setScale(0.6f);
			fruit.setPosition(getWidth() / 2, getHeight() / 2);
			addChild(fruit);
			smileTexture=Textures.leecheeSmile;
			smileTexture2=Textures.leecheeSmile2;
			normalTexture=Textures.leecheeOriginal;
			break;
		case durian:
			fruit = (Sprite) Sprite.make(Textures.durianOriginal).autoRelease();
			fruit.setScale(0.6f);
			fruit.setPosition(getWidth() / 2, getHeight() / 2);
			addChild(fruit);
			smileTexture=Textures.durianSmile;
			smileTexture2=Textures.durianSmile2;
			normalTexture=Textures.durianOriginal;
			break;
		case dragon_fruit:
			fruit = (Sprite) Sprite.make(Textures.dragon_fruitOriginal).autoRelease();
			fruit.setScale(0.6f);
			fruit.setPosition(getWidth() / 2, getHeight() / 2);
			addChild(fruit);
			smileTexture=Textures.dragon_fruitSmile;
			smileTexture2=Textures.dragon_fruitSmile2;
			normalTexture=Textures.dragon_fruitOriginal;
			break;
		case cherry:
			fruit = (Sprite) Sprite.make(Textures.cherryOriginal).autoRelease();
			fruit.setScale(0.6f);
			fruit.setPosition(getWidth() / 2, getHeight() / 2);
			addChild(fruit);
			smileTexture=Textures.cherrySmile;
			smileTexture2=Textures.cherrySmile2;
			normalTexture=Textures.cherryOriginal;
			break;
		case lemon:
			fruit = (Sprite) Sprite.make(Textures.lemonOriginal).autoRelease();
			fruit.setScale(0.6f);
			fruit.setPosition(getWidth() / 2, getHeight() / 2);
			addChild(fruit);
			smileTexture=Textures.lemonSmile;
			smileTexture2=Textures.lemonSmile2;
			normalTexture=Textures.lemonOriginal;
			break;
		case kiwi_fruit:
			fruit = (Sprite) Sprite.make(Textures.kiwi_fruitOriginal).autoRelease();
			fruit.setScale(0.6f);
			fruit.setPosition(getWidth() / 2, getHeight() / 2);
			addChild(fruit);
			smileTexture=Textures.kiwi_fruitSmile;
			smileTexture2=Textures.kiwi_fruitSmile2;
			normalTexture=Textures.kiwi_fruitOriginal;
			break;
		case pawpaw:
			fruit = (Sprite) Sprite.make(Textures.pawpawOriginal).autoRelease();
			fruit.setScale(0.6f);
			fruit.setPosition(getWidth() / 2, getHeight() / 2);
			addChild(fruit);
			smileTexture=Textures.pawpawSmile;
			smileTexture2=Textures.pawpawSmile2;
			normalTexture=Textures.pawpawOriginal;
			break;
		case coconut:
			fruit = (Sprite) Sprite.make(Textures.coconutOriginal).autoRelease();
			fruit.setScale(0.6f);
			fruit.setPosition(getWidth() / 2, getHeight() / 2);
			addChild(fruit);
			smileTexture=Textures.coconutSmile;
			smileTexture2=Textures.coconutSmile2;
			normalTexture=Textures.coconutOriginal;
			break;
		}
	}
	/**
	 * Scales the card uniformly, and its fruit child with it. The scale shrinks or holds as the
	 * level rises: level 0 gives 1.6, level 1 gives 1.4, levels 2 and 3 both give 1.1, and level 5
	 * gives 0.8. A level outside 0 to 5 leaves the current scale unchanged.
	 */
	public void setCardScale(int level){
		switch(level){
		case 0:
			this.setScale(1.6f,1.6f);
			break;
		case 1:
			this.setScale(1.4f,1.4f);
			break;
		case 2:
			this.setScale(1.1f,1.1f);
			break;
		case 3:
			this.setScale(1.1f,1.1f);
			break;
		case 4:
			this.setScale(0.85f,0.85f);
			break;
		case 5:
			this.setScale(0.8f,0.8f);
			break;
		
	}
	}




}
