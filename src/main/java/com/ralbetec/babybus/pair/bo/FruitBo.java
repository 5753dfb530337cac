package com.ralbetec.babybus.pair.bo;

import com.ralbetec.babybus.base.Const;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.pair.R;
import com.ralbetec.babybus.pair.common.Coord;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;

/**
 * Maps fruit type numbers 0..15 to pictures and spoken names. Both switches use the same
 * numbering, so a new fruit has to be added to both under the same number.
 */
public class FruitBo implements Const, Coord {
   
    //获取水果本身位图 传入的是FruitType, 不是tag
    public static Texture2D getFruitOriginal(int fruitType) {
        // The argument is a fruit type, not a node tag. Any value outside 0..15 returns null, and
        // callers must allow for that.
        switch (fruitType) {
            case 0:
                return Textures.appleOriginal;
            case 1:
                return Textures.strawberryOriginal;
            case 2:
                return Textures.bananaOriginal;
            case 3:
                return Textures.pearOriginal;
            case 4:
                return Textures.watermellonOriginal;
            case 5:
                return Textures.grapeOriginal;
            case 6:
                return Textures.pineappleOriginal;
            case 7:
                return Textures.orangeOriginal;
            case 8:
                return Textures.leecheeOriginal;
            case 9:
                return Textures.durianOriginal;
            case 10:
                return Textures.dragon_fruitOriginal;
            case 11:
                return Textures.cherryOriginal;
            case 12:
                return Textures.lemonOriginal;
            case 13:
                return Textures.kiwi_fruitOriginal;
            case 14:
                return Textures.pawpawOriginal;
            case 15:
                return Textures.coconutOriginal;
        }
        return null;
    }

    //播放水果名称
    public static void broadcastFruitName(int type) {
        // A type outside 0..15 plays no sound and does not fail.
        switch (type) {
            case 0:
                AudioManager.playEffect(R.raw.apple);
                break;
            case 1:
                AudioManager.playEffect(R.raw.strawberry);
                break;
            case 2:
                AudioManager.playEffect(R.raw.banana);
                break;
            case 3:
                AudioManager.playEffect(R.raw.pear);
                break;
            case 4:
                AudioManager.playEffect(R.raw.watermellon);
                break;
            case 5:
                AudioManager.playEffect(R.raw.grape);
                break;
            case 6:
                AudioManager.playEffect(R.raw.pineapple);
                break;
            case 7:
                AudioManager.playEffect(R.raw.orange);
                break;
            case 8:
                AudioManager.playEffect(R.raw.leechee);
                break;
            case 9:
                AudioManager.playEffect(R.raw.durian);
                break;
            case 10:
                AudioManager.playEffect(R.raw.dragon_fruit);
                break;
            case 11:
                AudioManager.playEffect(R.raw.cherry);
                break;
            case 12:
                AudioManager.playEffect(R.raw.lemon);
                break;
            case 13:
                AudioManager.playEffect(R.raw.kiwi_fruit);
                break;
            case 14:
                AudioManager.playEffect(R.raw.pawpaw);
                break;
            case 15:
                AudioManager.playEffect(R.raw.coconut);
                break;
        }
    }
}
