/*
 * Thin MMAdBanner subclass; XJGAdManager creates it from the configured banner slot id.
 */
package com.seldavik.sdk;

import android.content.Context;

import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;

/**
 * Banner广告
 */
public class XJGBannerAd extends MMAdBanner {

    public XJGBannerAd(Context context, String adSlotId) {
        super(context, adSlotId);
    }
}
