/*
 * Thin MMAdFullScreenInterstitial subclass; XJGAdManager builds two, for the interstitial and
 * interstitial-video slot ids.
 */
package com.seldavik.sdk;

import android.content.Context;

import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;

/**
 * 插屏广告
 */
public class XJGInterstitialAd extends MMAdFullScreenInterstitial {

    public XJGInterstitialAd(Context context, String adSlotId) {
        super(context, adSlotId);
    }
}
