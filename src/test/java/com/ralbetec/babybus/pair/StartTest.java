/*
 * Checks where Main first lands: without the launch flag on the box home with its music and play
 * buttons, and with it on the game's first page of four fruit cards.
 */
package com.ralbetec.babybus.pair;

import com.ralbetec.babybus.PlayBase;
import com.ralbetec.babybus.base.SYBgMusicButton;
import com.ralbetec.babybus.box.BoxLayer1;
import com.ralbetec.babybus.pair.layer.Layer1;
import com.ralbetec.babybus.pair.sprite.FruitCard;
import com.wiyun.engine.nodes.Director;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class StartTest extends PlayBase {

	@Test
	public void startsOnTheBoxHome() {
		start(false);
		// start runs only a tenth of a second of frames, yet the box home is already the first
		// layer by then.
		assertTrue(layer() instanceof BoxLayer1);
		assertNotNull(find(layer(), SYBgMusicButton.class));
		assertTrue(Director.getInstance().dumpTree().contains("box/box1/btn_play.png"));
	}

	@Test
	public void launchFlagLoadsAndGoesToTheGame() {
		start(true);
		untilLayer(Layer1.class);
		Layer1 game = (Layer1) layer();
		assertEquals(0, game.screen);
		assertEquals(4, game.middlerLayer.cardlist.size());
		assertTrue(game.middlerLayer.cardlist.get(0) instanceof FruitCard);
	}
}
