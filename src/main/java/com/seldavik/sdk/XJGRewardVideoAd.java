/*
 * Thin MMAdRewardVideo subclass; XJGAdManager creates one from the configured reward video slot
 * id.
 */
package com.seldavik.sdk;

import android.content.Context;

import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;

/**
 * 视频广告
 */
public class XJGRewardVideoAd extends MMAdRewardVideo {

    public XJGRewardVideoAd(Context context, String adSlotId) {
        super(context, adSlotId);
    }
}
