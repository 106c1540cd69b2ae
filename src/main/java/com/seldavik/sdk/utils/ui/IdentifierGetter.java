package com.seldavik.sdk.utils.ui;

import android.content.Context;

/**
 * 按名称查找本应用的资源id
 */
public class IdentifierGetter {

    public static int getStyleIdentifier(Context context, String name) {
        return getIndentifier(context, name, "style");
    }

    public static int getLayoutIndentifier(Context context, String name) {
        return getIndentifier(context, name, "layout");
    }

    public static int getIndentifier(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
