/*
 * Card grid layer: it picks fruit types for a board, doubles them into shuffled pairs and places
 * one FruitCard per entry at the Coord positions. changeCard replaces the board, and removeCard
 * drops a solved card from both the layer and the list, plus its same-type partner from the list.
 * That leaves cardlist holding only unsolved cards.
 */
package com.ralbetec.babybus.pair.layer;

import com.ralbetec.babybus.base.SYLayer;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.pair.common.Coord;
import com.ralbetec.babybus.pair.sprite.FruitCard;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYRect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Layer12 extends SYLayer {

	public int screen;
	public List<FruitCard> cardlist;
	public List<Integer> fruitTypeList;
	public Sprite bk;

	/**
	 * fruitTypeList is still null at this getFruitType call, so the first board excludes nothing,
	 * and addCard needs that list already filled.
	 */
	public Layer12(int scr) {
		screen = scr;
		cardlist = new ArrayList<FruitCard>();
		fruitTypeList = getFruitType(screen);
		bk = (Sprite) Sprite.make(Textures.bk).autoRelease(true);
		bk.setPosition(screen_w / 2f, screen_h / 2f - 30);
		bk.setScale(0.76f, 0.76f);
		addChild(bk);
		addCard(screen, fruitTypeList);

	}

	public void changeCard(int screen) {

		this.screen = screen;

		if (cardlist != null && cardlist.size() > 0) {
			for (FruitCard fc : cardlist) {
				removeChild(fc, true);
			}

		}

		// fruitTypeList still holds the previous board's types here, which getFruitType uses to
		// avoid repeats.
		cardlist = new ArrayList<FruitCard>();
		fruitTypeList = getFruitType(screen);

		addCard(screen, fruitTypeList);
	}

	public void addCard(int screen, List<Integer> fruitTypeList) {
		// Cards per screen, always twice screenNum in getFruitType. A screen outside 0 to 5
		// throws.
		int[] num = { 4, 6, 8, 12, 16, 20 };
		for (int i = 0; i < num[screen]; i++) {
			FruitCard card = (FruitCard) new FruitCard(Textures.b1,
					WYRect.make(1, 1, 110, 110), fruitTypeList.get(i))
					.autoRelease(true);
			card.setPosition(Coord.card_coord_x[screen][i],
					Coord.card_coord_y[screen][i] - 30);
			
			card.setCardScale(screen);

			addChild(card);
			cardlist.add(card);
		}
	}

	public List<Integer> getFruitType(int screen) {
		// Arrays.asList has a fixed size but allows shuffling; the removals below work on a copy.
		List<Integer> list = Arrays.asList(Coord.apple, Coord.banana,
				Coord.grape, Coord.orange, Coord.pear, Coord.pineapple,
				Coord.strawberry, Coord.watermellon, Coord.cherry,
				Coord.coconut, Coord.dragon_fruit, Coord.durian,
				Coord.kiwi_fruit, Coord.leechee, Coord.lemon, Coord.pawpaw);
		// 洗牌
		Collections.shuffle(list);
		// For screens 0 to 3, every type used on the previous board is dropped. For example, after
		// screen 2's 4 types, 12 remain for screen 3's 6. Screens 4 and 5 need 8 and 10 types, so
		// they may repeat fruits.
		if (screen <= 3) {
			if (fruitTypeList != null) {
				List<Integer> otherTypes = new ArrayList<Integer>(list);
				for (Integer i : fruitTypeList) {
					// i is an Integer, so remove(Object) deletes that value, not the item at that
					// index. The second copy of each pair finds nothing to remove.
					otherTypes.remove(i);
				}
				list = otherTypes;
			}
		}
		int[] screenNum = { 2, 3, 4, 6, 8, 10 };
		list = list.subList(0, screenNum[screen]);
		fruitTypeList = new ArrayList<Integer>();
		// Adding the chosen types twice makes exactly one pair per type before the final shuffle.
		fruitTypeList.addAll(list);
		fruitTypeList.addAll(list);
		Collections.shuffle(fruitTypeList);
		return fruitTypeList;
	}

	/**
	 * 移除解开的卡片
	 * 
	 * @param card
	 *            需要解开的卡片
	 */
	public void removeCard(FruitCard card) {
		removeChild(card, true);
		cardlist.remove(card);
		FruitCard key = null;
		// 将card2的卡片移除掉
		if (cardlist != null && cardlist.size() > 0) {
			// Keeps the last remaining card of the same type; if there is none, key stays null and
			// the remove below changes nothing.
			for (FruitCard c : cardlist) {
				if (c.fruitType == card.fruitType) {
					key = c;
				}
			}
		}
		cardlist.remove(key);

	}

}
