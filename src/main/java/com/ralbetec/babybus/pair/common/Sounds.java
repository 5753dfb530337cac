/*
 * Preloads every sound effect the game uses through the engine's audio manager, so the later
 * playEffect calls do not load the file when it is first played.
 */
package com.ralbetec.babybus.pair.common;

import com.ralbetec.babybus.pair.R;
import com.wiyun.engine.sound.AudioManager;

public class Sounds {
	
	/**
	 * Static and stateless; it needs to run before the effects are played to benefit them.
	 */
	public static void load() {
		// One effect per fruit type, covering the same sixteen types listed in Coord.
		AudioManager.preloadEffect(R.raw.apple);
		AudioManager.preloadEffect(R.raw.banana);
		AudioManager.preloadEffect(R.raw.pear);
		AudioManager.preloadEffect(R.raw.strawberry);
		AudioManager.preloadEffect(R.raw.watermellon);
		AudioManager.preloadEffect(R.raw.pineapple);
		AudioManager.preloadEffect(R.raw.orange);
		AudioManager.preloadEffect(R.raw.grape);
		AudioManager.preloadEffect(R.raw.cherry);
		AudioManager.preloadEffect(R.raw.coconut);
		AudioManager.preloadEffect(R.raw.dragon_fruit);
		AudioManager.preloadEffect(R.raw.durian);
		AudioManager.preloadEffect(R.raw.kiwi_fruit);
		AudioManager.preloadEffect(R.raw.leechee);
		AudioManager.preloadEffect(R.raw.lemon);
		AudioManager.preloadEffect(R.raw.pawpaw);
		
		// Interaction and transition effects; push_card is the one Layer1NextPageCallBack plays on
		// a page turn.
		AudioManager.preloadEffect(R.raw.close_eyes);
		AudioManager.preloadEffect(R.raw.fruit_scale_big);
		AudioManager.preloadEffect(R.raw.jump);
		AudioManager.preloadEffect(R.raw.jumps);
		AudioManager.preloadEffect(R.raw.push_card);
		AudioManager.preloadEffect(R.raw.end_south);
		AudioManager.preloadEffect(R.raw.sunflower_smile);
		AudioManager.preloadEffect(R.raw.touches);
		AudioManager.preloadEffect(R.raw.splat);
	}
	
}
