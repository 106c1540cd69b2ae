// Stand-in for Xiaomi's ad SDK entry point: no ad server is reached; it records the init so that
// the slots can tell whether they may load.
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {

    public static final String TAG = "MiMoNewSdk";

    public static final int ERROR_NO_APP_ID = -1;
    public static final int ERROR_NOT_INITIALIZED = -2;
    public static final int ERROR_NO_SLOT_ID = -3;

    private static boolean initialized;

    public static void init(Context context, String appId, String appKey, MIMOAdSdkConfig config,
                            IMediationConfigInitListener listener) {
        if (TextUtils.isEmpty(appId)) {
            listener.onFailed(ERROR_NO_APP_ID);
            return;
        }
        initialized = true;
        listener.onSuccess();
    }

    /** Logs a slot's load and gives the error it answers with, or null when it may load. */
    public static MMAdError load(String slotId) {
        Log.i(TAG, "load " + slotId);
        if (!initialized) {
            return new MMAdError(ERROR_NOT_INITIALIZED, "ad sdk not initialized");
        }
        if (TextUtils.isEmpty(slotId)) {
            return new MMAdError(ERROR_NO_SLOT_ID, "empty ad slot id");
        }
        return null;
    }
}
