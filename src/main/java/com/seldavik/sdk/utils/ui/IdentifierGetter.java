/*
 * Resolves resource names to ids at run time in the running app's own package. A name that is not
 * found gives 0.
 */
package com.seldavik.sdk.utils.ui;

import android.content.Context;

/**
 * 按名称查找本应用的资源id
 */
public class IdentifierGetter {

    public static int getStyleIdentifier(Context context, String name) {
        return getIdentifier(context, name, "style");
    }

    public static int getLayoutIdentifier(Context context, String name) {
        return getIdentifier(context, name, "layout");
    }

    public static int getIdentifier(Context context, String name, String type) {
        // Looks the name up under the context's package name, so the resource must belong to the
        // app that runs this code.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
