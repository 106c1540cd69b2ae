// Stand-in for Xiaomi's game-centre SDK: no account service exists here, so a login always answers
// "not signed in"; the exit confirmation is a plain dialog.
package com.xiaomi.gamecenter.sdk;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.ArrayList;

public class MiCommplatform {

    public static final String TAG = "MiCommplatform";

    public static final int INIT_OK = 0;
    public static final int INIT_NO_APP_ID = -1;
    public static final int LOGIN_NOT_SIGNED_IN = -102;
    public static final int EXIT_CONFIRMED = 10001;
    public static final int EXIT_CANCELLED = 10002;

    private static final MiCommplatform instance = new MiCommplatform();
    private MiAppInfo appInfo;

    public static void Init(Context context, MiAppInfo appInfo, OnInitProcessListener listener) {
        instance.appInfo = appInfo;
        listener.finishInitProcess(new ArrayList<String>(),
                TextUtils.isEmpty(appInfo.getAppId()) ? INIT_NO_APP_ID : INIT_OK);
    }

    public static MiCommplatform getInstance() {
        return instance;
    }

    public void requestPermission(Activity activity) {
        activity.requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
    }

    public void onUserAgreed(Activity activity) {
        Log.i(TAG, "user agreed");
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        Log.i(TAG, "miLogin: no account service here, not signed in");
        listener.finishLoginProcess(LOGIN_NOT_SIGNED_IN, null);
    }

    public void miAppExit(Activity activity, final OnExitListner listener) {
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏吗？")
                .setCancelable(false)
                .setPositiveButton("退出", (dialog, which) -> listener.onExit(EXIT_CONFIRMED))
                .setNegativeButton("取消", (dialog, which) -> listener.onExit(EXIT_CANCELLED))
                .show();
    }
}
