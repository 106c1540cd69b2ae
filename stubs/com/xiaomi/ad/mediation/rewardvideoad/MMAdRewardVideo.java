// Stand-in for Xiaomi's ad SDK: a rewarded video slot. A load gives one placeholder video.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

public class MMAdRewardVideo {

    private final String adSlotId;

    public MMAdRewardVideo(Context context, String adSlotId) {
        this.adSlotId = adSlotId;
    }

    public void onCreate() {
        // Nothing to prepare: no ad server is reached.
    }

    /**
     * Answers before load returns, unlike the real SDK, which calls back after a network fetch.
     */
    public void load(MMAdConfig config, RewardVideoAdListener listener) {
        MMAdError error = MiMoNewSdk.load(adSlotId);
        if (error != null) {
            listener.onRewardVideoAdLoadError(error);
        } else {
            listener.onRewardVideoAdLoaded(new MMRewardVideoAd());
        }
    }

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoadError(MMAdError error);

        void onRewardVideoAdLoaded(MMRewardVideoAd ad);
    }
}
