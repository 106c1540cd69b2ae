/*
 * Loads the bundled ad services JSON from the app's assets and returns it as a UTF-8 string.
 */
package com.seldavik.sdk.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 读取assets中的广告服务配置
 */
public class AssetJsonReader {

    private static final String FILE_NAME = "xjg_services_config.json";

    public static String readAssetText(Context context) throws IOException {
        // try-with-resources closes the asset stream even when a read throws; a missing file
        // throws IOException to the caller.
        try (InputStream in = context.getAssets().open(FILE_NAME)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            // Copies in 4 KB chunks until read returns -1, so a file of any size is read whole.
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toString("UTF-8");
        }
    }
}
