// Stand-in for Xiaomi's ad SDK: a loaded banner, drawn as a placeholder in the config's container.
package com.xiaomi.ad.mediation.bannermimo;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdPlaceholder;

public class MMBannerAd {

    private final ViewGroup container;
    private View view;

    MMBannerAd(MMAdConfig config) {
        container = config.getBannerContainer();
    }

    public void show(AdBannerActionListener listener) {
        if (view == null) {
            view = MMAdPlaceholder.view(container.getContext(), Color.rgb(0xE6, 0x7E, 0x22));
        }
        container.removeAllViews();
        container.addView(view);
        listener.onAdShow();
    }

    public void destroy() {
        if (view != null) {
            container.removeView(view);
        }
    }

    public interface AdBannerActionListener {
        void onAdDismissed();

        void onAdShow();

        void onAdClicked();

        void onAdRenderFail(int code, String message);
    }
}
