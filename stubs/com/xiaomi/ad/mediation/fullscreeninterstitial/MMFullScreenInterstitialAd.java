// Stand-in for Xiaomi's ad SDK: a loaded interstitial, shown as a placeholder dialog.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;

import com.xiaomi.ad.mediation.MMAdPlaceholder;

public class MMFullScreenInterstitialAd {

    private FullScreenInterstitialAdInteractionListener listener;
    private Dialog dialog;

    MMFullScreenInterstitialAd() {
    }

    public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        dialog = MMAdPlaceholder.show(activity, Color.rgb(0x29, 0x80, 0xB9), skipped -> {
            if (skipped) {
                listener.onAdVideoSkipped(this);
            } else {
                listener.onAdVideoComplete(this);
            }
            listener.onAdClosed(this);
        });
        listener.onAdShown(this);
    }

    public void onDestroy() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface FullScreenInterstitialAdInteractionListener {
        void onAdShown(MMFullScreenInterstitialAd ad);

        void onAdRenderFail(MMFullScreenInterstitialAd ad, int code, String message);

        void onAdClosed(MMFullScreenInterstitialAd ad);

        void onAdClicked(MMFullScreenInterstitialAd ad);

        void onAdVideoSkipped(MMFullScreenInterstitialAd ad);

        void onAdVideoComplete(MMFullScreenInterstitialAd ad);
    }
}
