/*
 * Sets up the SDKs once per process when the Application starts. It first runs the general init
 * with a debug flag taken from the app's debuggable bit, then the ad SDK init, whose outcome is
 * only logged.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.seldavik.sdk.MediationInitCallback;
import com.seldavik.sdk.XJGAdManager;
import com.seldavik.sdk.utils.Logger;

/**
 * 应用启动时初始化小米游戏中心、友盟统计和广告SDK
 */
public class MainApplication extends Application {

    private static final String TAG = "MainApplication";

    @Override
    public void onCreate() {
        super.onCreate();
        // FLAG_DEBUGGABLE is set in debug builds, so debug is true there and false in release
        // builds.
        boolean debug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // Only this call receives the analytics key; both calls share the same app id and key.
        XJGAdManager.getInstance().initSdk(this, debug, XJGAdConstant.APP_ID, XJGAdConstant.APP_KEY, XJGAdConstant.UM_APP_KEY);
        XJGAdManager.getInstance().initMimoSdk(this, XJGAdConstant.APP_ID, XJGAdConstant.APP_KEY, new MediationInitCallback() {
            @Override
            public void onSuccess() {
                Logger.info(TAG, "initMimoSdk onSuccess");
            }

            @Override
            public void onFail(String msg) {
                // A failure is only logged, and Logger prints nothing unless enabled, so a failed
                // ad init can leave no trace.
                Logger.error(TAG, "initMimoSdk onFail, code=" + msg);
            }
        });
    }
}
