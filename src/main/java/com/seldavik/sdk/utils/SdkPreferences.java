/*
 * Keeps the SDK's persistent state in the private SharedPreferences file xjg_sdk: whether the
 * privacy protocol was accepted, an auth-login flag, and the last ad services JSON.
 */
package com.seldavik.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SDK的本地存储
 */
public class SdkPreferences {

    private static final String NAME = "xjg_sdk";
    private static final String KEY_PROTOCOL_ACCEPTED = "protocol_accepted";
    private static final String KEY_AUTH_LOGIN_ENABLED = "auth_login_enabled";
    private static final String KEY_SERVICES_CONFIG = "services_config";

    private final SharedPreferences preferences;

    private SdkPreferences(Context context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Builds a new wrapper on every call; every instance reads the same named file, so each one
     * sees the others' writes.
     */
    public static SdkPreferences getInstance(Context context) {
        return new SdkPreferences(context);
    }

    public boolean isProtocolAccepted() {
        // Defaults to false, so a fresh install counts as not accepted.
        return preferences.getBoolean(KEY_PROTOCOL_ACCEPTED, false);
    }

    public void setProtocolAccepted(boolean accepted) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // already sees the new value.
        preferences.edit().putBoolean(KEY_PROTOCOL_ACCEPTED, accepted).apply();
    }

    public void setAuthLoginEnabled(boolean enabled) {
        preferences.edit().putBoolean(KEY_AUTH_LOGIN_ENABLED, enabled).apply();
    }

    public String getServicesConfig() {
        // Returns null while nothing has been saved.
        return preferences.getString(KEY_SERVICES_CONFIG, null);
    }

    public void saveServicesConfig(String config) {
        preferences.edit().putString(KEY_SERVICES_CONFIG, config).apply();
    }
}
