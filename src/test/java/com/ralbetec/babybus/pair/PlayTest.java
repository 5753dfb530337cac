/*
 * Plays the pairing game on Layer1 through touches and swipes and checks its pages, sounds and
 * buttons. game starts Main with the launch flag and waits for Layer1. partner finds the other
 * card with the same fruitType in the current cardlist. clearScreen taps pairs until the page is
 * empty, waiting each time for touch to come back on, because a match turns it off while the cards
 * move. Buttons are reached at fixed points of the 1024x600 screen configured on PlayBase.
 */
package com.ralbetec.babybus.pair;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.ralbetec.babybus.PlayBase;
import com.ralbetec.babybus.base.SYBgMusicButton;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.box.BoxLayer3;
import com.ralbetec.babybus.box.BoxLayer32;
import com.ralbetec.babybus.pair.common.CommonData;
import com.ralbetec.babybus.pair.layer.Layer1;
import com.ralbetec.babybus.pair.sprite.FruitCard;
import com.ralbetec.babybus.pair.sprite.MyButton;
import com.wiyun.engine.nodes.ColorLayer;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.sound.AudioManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class PlayTest extends PlayBase {

	private Layer1 game() {
		start(true);
		untilLayer(Layer1.class);
		return (Layer1) layer();
	}

	private static FruitCard partner(Layer1 game, FruitCard card) {
		for (FruitCard c : game.middlerLayer.cardlist) {
			if (c != card && c.fruitType == card.fruitType) {
				return c;
			}
		}
		return null;
	}

	private void clearScreen(Layer1 game) {
		// The pair count is fixed from the starting size because cardlist loses two cards per
		// match; always taking the first card keeps working as the list shrinks.
		for (int pairs = game.middlerLayer.cardlist.size() / 2; pairs > 0; pairs--) {
			FruitCard card = game.middlerLayer.cardlist.get(0);
			tap(card);
			tap(partner(game, card));
			until(() -> game.isTouchEnabled());
		}
	}

	private static boolean played(int sound) {
		return AudioManager.getPlayedEffects().contains(sound);
	}

	private static String texture(Node sprite) {
		return ((Sprite) sprite).getTexture().getPath();
	}

	@Test
	public void boxHomeEntersTheGame() {
		start(false);
		assertTrue(AudioManager.isBackgroundPlaying());
		// With Textures.b1 cleared, the tap must show the loading layer before the game, and the
		// game then shows background/b1.png.
		Textures.b1 = null;
		tap(512, 250);
		assertNotNull(find(layer(), ColorLayer.class));
		assertTrue(Director.getInstance().dumpTree().contains("commons/loading.png"));
		untilLayer(Layer1.class);
		assertEquals(4, ((Layer1) layer()).middlerLayer.cardlist.size());
		assertTrue(Director.getInstance().dumpTree().contains("background/b1.png"));
	}

	@Test
	public void pairsAreMatchedByTouchAndTheLastTurnsThePage() {
		Layer1 game = game();
		FruitCard first = game.middlerLayer.cardlist.get(0), twin = partner(game, first);
		FruitCard other = first.fruitType == game.middlerLayer.cardlist.get(1).fruitType
				? game.middlerLayer.cardlist.get(2) : game.middlerLayer.cardlist.get(1);
		tap(first);
		// Touching a card scales it from its base 1.6 by 1.2 and gives it the smile texture. Half
		// a second later its partner's texture has also changed.
		assertEquals(1.6f * 1.2f, first.getScale(), 0.001f);
		assertSame(first.smileTexture, first.fruit.getTexture());
		frames(0.5f);
		assertNotSame(twin.normalTexture, twin.fruit.getTexture());

		// Touching a card of another fruit moves the selection: first goes back to 1.6 and its
		// normal textures, and other becomes hitedCard.
		tap(other);
		assertEquals(1.6f, first.getScale(), 0.001f);
		assertSame(first.normalTexture, first.fruit.getTexture());
		frames(0.5f);
		assertSame(twin.normalTexture, twin.fruit.getTexture());
		assertSame(other, game.hitedCard);
		assertEquals(1.6f * 1.2f, other.getScale(), 0.001f);

		AudioManager.reset();
		FruitCard second = partner(game, other);
		tap(second);
		// The second effect played after the match names the fruit: its resource entry, with
		// underscores removed, must rebuild the card's texture path. For example, an entry a_b
		// would give fruit/abOriginal.png.
		int name = (Integer) AudioManager.getPlayedEffects().get(1);
		String entry = RuntimeEnvironment.getApplication().getResources().getResourceEntryName(name);
		assertEquals(other.normalTexture.getPath(), "fruit/" + entry.replace("_", "") + "Original.png");
		assertFalse(game.isTouchEnabled());
		until(() -> game.isTouchEnabled());
		// Matched cards are detached and end at the height of middlerLayer.bk, leaving two cards.
		assertTrue(other.getParent() == null && second.getParent() == null);
		assertEquals(game.middlerLayer.bk.getPositionY(), other.getPositionY(), 0.01f);
		assertEquals(game.middlerLayer.bk.getPositionY(), second.getPositionY(), 0.01f);
		assertEquals(2, game.middlerLayer.cardlist.size());

		// Clearing the first page turns to page 1, which holds 6 cards.
		clearScreen(game);
		assertEquals(1, game.screen);
		assertEquals(6, game.middlerLayer.cardlist.size());
		assertTrue(played(R.raw.sunflower_smile) && played(R.raw.push_card));
	}

	@Test
	public void swipesTurnPagesWithWrapping() {
		Layer1 game = game();
		// A 100-pixel swipe and a diagonal one turn no page: the game stays on page 0 with 4
		// cards.
		swipe(700, 300, 600, 300);
		swipe(700, 300, 500, 500);
		frames(1);
		assertEquals(0, game.screen);
		assertEquals(4, game.middlerLayer.cardlist.size());
		// Card counts for pages 1 to 5 and then page 0 again. Six 200-pixel left swipes walk
		// through pages 1..5 and wrap to 0, and touch is off while each page turns.
		int[] counts = { 6, 8, 12, 16, 20, 4 };
		for (int i = 0; i < counts.length; i++) {
			swipe(700, 300, 500, 320);
			assertFalse(game.isTouchEnabled());
			until(() -> game.isTouchEnabled());
			assertEquals((i + 1) % 6, game.screen);
			assertEquals(counts[i], game.middlerLayer.cardlist.size());
		}
		// A right swipe from page 0 wraps back to the last page, 5, with 20 cards.
		swipe(300, 300, 500, 300);
		until(() -> game.isTouchEnabled());
		assertEquals(5, game.screen);
		assertEquals(20, game.middlerLayer.cardlist.size());
	}

	@Test
	public void clearingTheLastScreenShowsTheFlowerAndRefresh() {
		Layer1 game = game();
		// Reaches the last page by swiping right from page 0, so clearing it finishes every page.
		swipe(300, 300, 500, 300);
		until(() -> game.isTouchEnabled());
		clearScreen(game);
		until(() -> find(game, MyButton.class) != null);
		assertNotNull(find(game, ParticleSystem.class));
		// The petal's rotation changes over half a second, and a swipe no longer turns the page
		// away from 5.
		float turn = game.petal.getRotation();
		frames(0.5f);
		assertNotEquals(turn, game.petal.getRotation(), 0.1f);
		swipe(300, 300, 500, 300);
		frames(1);
		assertEquals(5, game.screen);

		// The refresh button replaces the layer with a new Layer1 on page 0.
		tap(find(game, MyButton.class));
		until(() -> layer() != game && layer() instanceof Layer1);
		assertEquals(0, ((Layer1) layer()).screen);
		assertEquals(4, ((Layer1) layer()).middlerLayer.cardlist.size());
	}

	@Test
	public void sunflowerClosesItsEyes() {
		Layer1 game = game();
		frames(1.1f);
		// The sunflower sprite is found by its texture path. After the tap its texture rect starts
		// at x 400, and a second later it is at x 318.
		tap(900, 130);
		assertTrue(played(R.raw.close_eyes));
		Sprite flower = null;
		for (Node n : game.getChildren()) {
			if (n instanceof Sprite && texture(n).equals("sunflower/sx.png")) {
				flower = (Sprite) n;
			}
		}
		assertEquals(400, flower.getTextureRect().x, 0);
		frames(1);
		assertEquals(318, flower.getTextureRect().x, 0);
	}

	@Test
	public void soundButtonMutesAndUnmutes() {
		game();
		// The sound button switches the background volume between 0 and 1 and swaps its icon.
		tap(962, 540);
		assertEquals(0f, AudioManager.getBackgroundVolume(), 0);
		assertTrue(Director.getInstance().dumpTree().contains("welcome/soundOff.png"));
		tap(962, 540);
		assertEquals(1f, AudioManager.getBackgroundVolume(), 0);
		assertTrue(Director.getInstance().dumpTree().contains("welcome/soundOn.png"));
	}

	@Test
	public void musicButtonGoesThroughItsFourCases() {
		// With musicIsOpen false, the box home starts silent with the music_off icon. Taps then
		// go: off starts playing, playing pauses with the icon off, paused resumes and sets
		// musicIsOpen, and stopped while open clears musicIsOpen with nothing playing.
		CommonData.musicIsOpen = false;
		start(false);
		assertFalse(AudioManager.isBackgroundPlaying());
		SYBgMusicButton button = find(layer(), SYBgMusicButton.class);
		assertEquals("box/music_off.png", texture(button));
		tap(950, 540);
		assertTrue(AudioManager.isBackgroundPlaying() && !AudioManager.isBackgroundMusicPaused());
		tap(950, 540);
		assertTrue(AudioManager.isBackgroundMusicPaused());
		assertEquals("box/music_off.png", texture(button));
		tap(950, 540);
		assertFalse(AudioManager.isBackgroundMusicPaused());
		assertTrue(CommonData.musicIsOpen);
		AudioManager.stopBackgroundMusic();
		tap(950, 540);
		assertFalse(CommonData.musicIsOpen || AudioManager.isBackgroundPlaying());
	}

	@Test
	public void returnButtonOpensTheBoxPageForTheAppType() {
		game();
		// The return button stops the music and opens the box page chosen from the app's row in
		// box.db. The exact class check is needed because untilLayer also accepts subclasses.
		tap(71, 546);
		assertFalse(AudioManager.isBackgroundPlaying());
		untilLayer(BoxLayer3.class);
		assertEquals(BoxLayer3.class, layer().getClass());
		assertTrue(Director.getInstance().dumpTree().contains("box/box3/bg.png"));
		tap(512, 250);
		untilLayer(Layer1.class);

		Context context = RuntimeEnvironment.getApplication();
		// The app_type is changed directly in the database file; with 7 the same button opens
		// BoxLayer32.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("box.db").getPath(), null, 0);
		db.execSQL("UPDATE apps SET app_type = ? WHERE package_name = ?", new Object[] { 7, context.getPackageName() });
		db.close();
		tap(71, 546);
		untilLayer(BoxLayer32.class);
		assertTrue(Director.getInstance().dumpTree().contains("box/box32/bg.png"));
		tap(512, 250);
		untilLayer(Layer1.class);
	}
}
