/*
 * Maps each fruit type constant from Const/Coord to its full-size card texture and to the sound
 * effect that says its name. Both methods switch over the same 16 fruit constants, so adding a
 * fruit means adding a case to each, along with its texture field and raw sound resource. Layer1Bo
 * calls broadcastFruitName when a pair is matched; getFruitOriginal serves callers that need the
 * plain fruit image.
 */
package com.ralbetec.babybus.pair.bo;

import com.ralbetec.babybus.base.Const;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.pair.R;
import com.ralbetec.babybus.pair.common.Coord;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;

public class FruitBo implements Const, Coord {
   
    //获取水果本身位图 传入的是FruitType, 不是tag
    public static Texture2D getFruitOriginal(int fruitType) {
        // The texture returned is the one currently held in the static Textures field for that
        // fruit.
        switch (fruitType) {
            case apple:
                return Textures.appleOriginal;
            case strawberry:
                return Textures.strawberryOriginal;
            case banana:
                return Textures.bananaOriginal;
            case pear:
                return Textures.pearOriginal;
            case watermellon:
                return Textures.watermellonOriginal;
            case grape:
                return Textures.grapeOriginal;
            case pineapple:
                return Textures.pineappleOriginal;
            case orange:
                return Textures.orangeOriginal;
            case leechee:
                return Textures.leecheeOriginal;
            case durian:
                return Textures.durianOriginal;
            case dragon_fruit:
                return Textures.dragon_fruitOriginal;
            case cherry:
                return Textures.cherryOriginal;
            case lemon:
                return Textures.lemonOriginal;
            case kiwi_fruit:
                return Textures.kiwi_fruitOriginal;
            case pawpaw:
                return Textures.pawpawOriginal;
            case coconut:
                return Textures.coconutOriginal;
        }
        // Any value that is not one of the 16 fruit constants falls through to null, so callers
        // must check the result before making a sprite from it.
        return null;
    }

    //播放水果名称
    public static void broadcastFruitName(int type) {
        // The effect is started and the method returns at once, without waiting for the sound to
        // finish.
        switch (type) {
            case apple:
                AudioManager.playEffect(R.raw.apple);
                break;
            case strawberry:
                AudioManager.playEffect(R.raw.strawberry);
                break;
            case banana:
                AudioManager.playEffect(R.raw.banana);
                break;
            case pear:
                AudioManager.playEffect(R.raw.pear);
                break;
            case watermellon:
                AudioManager.playEffect(R.raw.watermellon);
                break;
            case grape:
                AudioManager.playEffect(R.raw.grape);
                break;
            case pineapple:
                AudioManager.playEffect(R.raw.pineapple);
                break;
            case orange:
                AudioManager.playEffect(R.raw.orange);
                break;
            case leechee:
                AudioManager.playEffect(R.raw.leechee);
                break;
            case durian:
                AudioManager.playEffect(R.raw.durian);
                break;
            case dragon_fruit:
                AudioManager.playEffect(R.raw.dragon_fruit);
                break;
            case cherry:
                AudioManager.playEffect(R.raw.cherry);
                break;
            case lemon:
                AudioManager.playEffect(R.raw.lemon);
                break;
            case kiwi_fruit:
                AudioManager.playEffect(R.raw.kiwi_fruit);
                break;
            case pawpaw:
                AudioManager.playEffect(R.raw.pawpaw);
                break;
            case coconut:
                AudioManager.playEffect(R.raw.coconut);
                // An unknown type matches no case and plays nothing.
                break;
        }
    }
}
