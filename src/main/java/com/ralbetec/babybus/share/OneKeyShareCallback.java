/*
 * When a share completes, marks it done. If ShareNoAdBo holds a layer, it removes
 * ShareNoAdBo.mLayer from that layer and, for an SYLayerAd, also removes the ad.
 */
package com.ralbetec.babybus.share;

import com.ralbetec.babybus.base.SYLayerAd;

/**
 * 分享完成后去掉广告
 */
public class OneKeyShareCallback implements OnekeyShare.Callback {

	@Override
	public void onComplete() {
		ShareNoAdBo.setSharedOver();
		if (ShareNoAdBo.layer != null) {
			ShareNoAdBo.layer.removeChild(ShareNoAdBo.mLayer, true);
			if (ShareNoAdBo.layer instanceof SYLayerAd) {
				((SYLayerAd) ShareNoAdBo.layer).removeAd();
			}
		}
	}
}
