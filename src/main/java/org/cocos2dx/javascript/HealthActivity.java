/*
 * Shows a full-screen background image for 1500 ms, then starts AndroidLauncher and finishes
 * itself so it does not stay on the back stack. The back key is ignored while the image is shown.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.seldavik.game.qmttxcy.mi.R;

public class HealthActivity extends Activity {

    private static final String TAG = "HealthActivity";
    /**
     * Created in the constructor, which runs on the main thread, so the delayed start runs on that
     * thread's looper.
     */
    private Handler mHandler;

    public HealthActivity() {
        mHandler = new Handler();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundResource(R.drawable.xjgapp_health_bg);
        setContentView(imageView);
        startGameAfterDelay();
    }

    private void startGameAfterDelay() {
        mHandler.postDelayed(() -> {
            Intent intent = new Intent(HealthActivity.this, AndroidLauncher.class);
            startActivity(intent);
            finish();
        }, 1500);
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeMessages(0);
            mHandler = null;
        }
    }
}
