// Stand-in for Xiaomi's ad SDK: an interstitial slot. A load gives one placeholder interstitial.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

public class MMAdFullScreenInterstitial {

    private final String adSlotId;

    public MMAdFullScreenInterstitial(Context context, String adSlotId) {
        this.adSlotId = adSlotId;
    }

    public void onCreate() {
        // Nothing to prepare: no ad server is reached.
    }

    /**
     * Calls the listener before load returns, unlike the real SDK, which answers after a network
     * fetch.
     */
    public void load(MMAdConfig config, FullScreenInterstitialAdListener listener) {
        MMAdError error = MiMoNewSdk.load(adSlotId);
        if (error != null) {
            listener.onFullScreenInterstitialAdLoadError(error);
        } else {
            listener.onFullScreenInterstitialAdLoaded(new MMFullScreenInterstitialAd());
        }
    }

    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoadError(MMAdError error);

        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);
    }
}
