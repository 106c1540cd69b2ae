/*
 * Reads the status bar height in pixels from the platform dimension status_bar_height.
 */
package com.seldavik.sdk.utils.ui;

import android.content.Context;
import android.content.res.Resources;

/**
 * 设备信息
 */
public class DeviceHelper {

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 for an unknown name, and that case yields a height of 0.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
