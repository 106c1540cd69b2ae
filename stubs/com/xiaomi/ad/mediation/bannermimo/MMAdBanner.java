// Stand-in for Xiaomi's ad SDK: a banner slot. A load gives one placeholder banner.
package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

import java.util.Collections;
import java.util.List;

public class MMAdBanner {

    private final String adSlotId;

    public MMAdBanner(Context context, String adSlotId) {
        this.adSlotId = adSlotId;
    }

    public void onCreate() {
        // Nothing to prepare: no ad server is reached.
    }

    /**
     * Calls the listener before load returns, unlike the real SDK, which answers after a network
     * fetch.
     */
    public void load(MMAdConfig config, BannerAdListener listener) {
        MMAdError error = MiMoNewSdk.load(adSlotId);
        if (error != null) {
            listener.onBannerAdLoadError(error);
        } else {
            listener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd(config)));
        }
    }

    public interface BannerAdListener {
        void onBannerAdLoadError(MMAdError error);

        void onBannerAdLoaded(List<MMBannerAd> adList);
    }
}
