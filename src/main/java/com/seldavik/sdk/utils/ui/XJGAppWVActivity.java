/*
 * Shows one web page full screen in a WebView, with a back button that finishes the activity.
 * launch stores the address in a static field and starts the activity, and onCreate reads it
 * later, so the latest launch call wins.
 */
package com.seldavik.sdk.utils.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * 显示
 *  *《用户服务条款》
 *  *《用户隐私政策》
 *  等文本信息
 */
public class XJGAppWVActivity extends Activity {

    public static synchronized void launch(Context context, String url) {
        sUrl = url;
        context.startActivity(new Intent(context, XJGAppWVActivity.class));
    }

    /**
     * Null until launch is first called, and then onCreate loads nothing. It keeps its value after
     * the activity finishes.
     */
    private static String sUrl;
    // 获取屏幕大小（dp）
    public static int[] getRealSize() {
        try {
            DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
            // Reads the system display metrics, not this activity's. For example, 1080 x 2340 px
            // at density 3.0 gives 360 x 780 dp.
            return new int[]{px2dip(displayMetrics.widthPixels), px2dip(displayMetrics.heightPixels)};
        } catch (Exception e) {
            e.printStackTrace();
            return new int[]{0, 0};
        }
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 装成为 dp
     *
     * @param pxValue
     * @return
     */
    public static int px2dip(int pxValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest: at density 3.0, 1081 px gives 360 and 1082
        // px gives 361.
        return (int) (pxValue / scale + 0.5f);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(IdentifierGetter.getIdentifier(this, "xjgapp_admit_prompt","layout"));

        /**----------------------------返回按钮-----------------------------**/
        Button backBtn = this.findViewById(IdentifierGetter.getIdentifier(this,"xjgapp_back","id"));
        // The cast requires the button's parent to be a LinearLayout. The top margin adds 5 to the
        // status bar height so the button sits below it, and requestLayout applies the change.
        LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) backBtn.getLayoutParams();
        linearParams.topMargin =  DeviceHelper.getStatusBarHeight(this) + 5;
        backBtn.requestLayout();
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        /**----------------------------返回按钮-----------------------------**/

        /**----------------------------网页-----------------------------**/
        WebView webView = findViewById(IdentifierGetter.getIdentifier(this,"xjgapp_webview","id"));
        webView.setBackgroundColor(Color.TRANSPARENT); // 设置背景色
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setDomStorageEnabled(true);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        Log.i("webview","url=" + sUrl);
        // Without this check, a launch that never ran leaves nothing to load.
        if (sUrl != null) {
            webView.loadUrl(sUrl);
        }
        /**----------------------------网页-----------------------------**/
    }

    /**
     * Addresses the privacy dialog passes to launch, one for each clickable title.
     */
    public static final String YinSiXieYi = "http://www.sample-studio.example/article/privacy.html";
    public static final String FuWuTiaoKuan = "http://www.sample-studio.example/article/agreement.html";
}
