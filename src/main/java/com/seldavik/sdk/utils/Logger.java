/*
 * Forwards messages to android.util.Log at debug, info and error level, but only while enabled is
 * true.
 */
package com.seldavik.sdk.utils;

import android.util.Log;

/**
 * 日志，仅在enabled时输出
 */
public class Logger {

    /**
     * Starts false, so nothing is logged until some caller sets it; the flag is one public static
     * shared by the whole process.
     */
    public static boolean enabled = false;

    public static void log(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }

    public static void info(String tag, String msg) {
        if (enabled) {
            Log.i(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        if (enabled) {
            Log.e(tag, msg);
        }
    }
}
