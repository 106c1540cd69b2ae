/*
 * Bridges a Cocos2d-x JavaScript game to an ad and account SDK. The game calls requestAd with an
 * integer code. That code becomes a JSON action string on the UI thread, and mca dispatches it to
 * the XJGAdManager singleton. The activity is also the SDK's ad callback: showing an interstitial
 * hides the banner, closing it reloads it and shows the banner again, and closing a rewarded video
 * emits a JavaScript event through acm. Every static method reads mMainActivity, so each needs an
 * activity that has run onCreate and has not been destroyed.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.seldavik.sdk.ActionType;
import com.seldavik.sdk.AdCallback;
import com.seldavik.sdk.AdType;
import com.seldavik.sdk.ExitCallback;
import com.seldavik.sdk.PrivacyCallback;
import com.seldavik.sdk.XJGActionParam;
import com.seldavik.sdk.XJGAdManager;
import com.seldavik.sdk.utils.GsonParser;
import com.seldavik.sdk.utils.Logger;
import com.seldavik.sdk.utils.SdkPreferences;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AndroidLauncher extends AppActivity implements AdCallback {

    /**
     * Set in onCreate and cleared in onDestroy or after the exit dialog in mca is confirmed.
     */
    private static AndroidLauncher mMainActivity;
    private static final String TAG = "AndroidLauncher";

    /**
     * Posts to the GL thread, where the Cocos JavaScript engine runs, and emits a 'requestAd'
     * event on cc.director; onAdClose calls it when a rewarded video closes.
     */
    public static void acm() {
        mMainActivity.runOnGLThread(() -> {
            Cocos2dxJavascriptJavaBridge.evalString("cc.director.emit('requestAd');");
        });
    }

    /**
     * Always returns true, even for codes outside 0 to 7, because the work is only queued; an
     * unknown code is dropped inside the UI-thread task. Example: type 3 builds
     * {"a":"show_rewarded_video_ad","p":""} and passes it to mca.
     */
    public static boolean requestAd(int type) {
        mMainActivity.runOnUiThread(() -> {
            String action = "";
            if (type == 0) {
                action = "exit_game";
            } else if (type == 1) {
                action = "show_banner_ad";
            } else if (type == 2) {
                action = "show_interstitial_ad";
            } else if (type == 3) {
                action = "show_rewarded_video_ad";
            } else if (type == 4) {
                action = "hide_banner_ad";
            } else if (type == 5) {
                action = "jump_service_privacy";
            } else if (type == 6) {
                action = "jump_service_email";
            } else if (type == 7) {
                action = "jump_leisure_subject";
            } else {
                return;
            }
            // Builds the shape mca parses: field a carries the action and p is left empty.
            String param = "{\"a\":\"" + action + "\",\"p\":\"\"}";
            mca(param);
        });
        return true;
    }

    /**
     * Runs cc.game.end() on the GL thread; used when the privacy policy is declined and when the
     * exitApp dialog is confirmed.
     */
    public static void exit() {
        mMainActivity.runOnGLThread(() -> {
            Cocos2dxJavascriptJavaBridge.evalString("cc.game.end();");
        });
    }

    /**
     * Cancelling the SDK exit dialog does nothing and confirming routes through exit(). Unlike the
     * exit_game branch of mca, it neither finishes the activity directly nor clears mMainActivity.
     */
    public static void exitApp() {
        XJGAdManager.getInstance().exitGame(mMainActivity, new ExitCallback() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                AndroidLauncher.exit();
            }
        });
    }

    /**
     * Does nothing for empty input, JSON that parses to null, or an empty a field. Otherwise it
     * logs a and compares it against ActionType values, and a value matching none of them triggers
     * no SDK call.
     */
    public static void mca(String sdkActionParam) {
        if (!TextUtils.isEmpty(sdkActionParam)) {
            XJGActionParam actionParam = GsonParser.parseJson(sdkActionParam, XJGActionParam.class);
            if (actionParam != null && !TextUtils.isEmpty(actionParam.getA())) {
                Logger.log(TAG, actionParam.getA());
                if (actionParam.getA().equals(ActionType.EXIT_GAME.getValue())) {
                    //退出游戏
                    XJGAdManager.getInstance().exitGame(mMainActivity, new ExitCallback() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm() {
                            // Finishes the activity and clears the static at once on confirmation;
                            // onDestroy clears it again later.
                            mMainActivity.finish();
                            mMainActivity = null;
                        }
                    });
                } else if (actionParam.getA().equals(ActionType.JUMP_SERVICE_PRIVACY.getValue())) {
                    //进入服务协议和隐私政策
                    XJGAdManager.getInstance().onStart();
                } else if (actionParam.getA().equals(ActionType.JUMP_SERVICE_EMAIL.getValue())) {
                    //进入举报投诉界面
                    XJGAdManager.getInstance().showPopDialog(mMainActivity, "");
                } else if (actionParam.getA().equals(ActionType.JUMP_LEISURE_SUBJECT.getValue())) {
                    //进入放松专题活动页
                    XJGAdManager.getInstance().onStop();
                } else if (actionParam.getA().equals(ActionType.SHOW_BANNER_AD.getValue())) {
                    //展示banner广告
                    XJGAdManager.getInstance().showBannerAd(mMainActivity);
                } else if (actionParam.getA().equals(ActionType.SHOW_INTERSTITIAL_AD.getValue())) {
                    //展示插屏视频广告
                    XJGAdManager.getInstance().showInterstitialVideoAd(mMainActivity);
                } else if (actionParam.getA().equals(ActionType.SHOW_REWARDED_VIDEO_AD.getValue())) {
                    //展示激励视频广告
                    XJGAdManager.getInstance().showRewardVideoAd(mMainActivity, mMainActivity);
                } else if (actionParam.getA().equals(ActionType.HIDE_BANNER_AD.getValue())) {
                    //隐藏banner广告
                    XJGAdManager.getInstance().hideBannerAd(mMainActivity);
                }
            }
        }
    }

    /**
     * adType is compared with AdType values; any other type is ignored.
     */
    @Override
    public void onAdClose(String adType) {
        if (adType.equals(AdType.BANNER.getValue())) {
            // Starts loading a fresh banner once the current one closes.
            XJGAdManager.getInstance().loadBannerAd(mMainActivity, this);
        } else if (adType.equals(AdType.INTERSTITIAL.getValue())) {
            // onAdShow hid the banner for the interstitial, so after it closes a new interstitial
            // is loaded and the banner is shown again.
            XJGAdManager.getInstance().loadInterstitialAd(mMainActivity, this);
            XJGAdManager.getInstance().showBannerAd(this);
        } else if (adType.equals(AdType.REWARD_VIDEO.getValue())) {
            // Notifies the game through acm that the rewarded video was closed.
            acm();
        }

    }

    @Override
    public void onAdShow(String adType) {
        if (adType.equals(AdType.BANNER.getValue())) {

        } else if (adType.equals(AdType.INTERSTITIAL.getValue())) {
            // Hides the banner while an interstitial is on screen; onAdClose shows it again.
            XJGAdManager.getInstance().hideBannerAd(mMainActivity);
        }
    }
    /**
     * mMainActivity is set before the SDK calls that take it as their activity. The SDK is
     * initialized first, then the privacy check is started and all three ad types begin loading.
     * Account login runs here only if the protocol was already accepted. The banner is shown after
     * a 5000 ms delay, giving the load started above time to progress.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
        mMainActivity = this;
        XJGAdManager.getInstance().init(this);
        //检查隐私协议
        XJGAdManager.getInstance().checkPrivacyPolicy(this, new PrivacyCallback() {
            @Override
            public void onDisagree() {
                AndroidLauncher.exit();
            }
        });
        //加载banner广告
        XJGAdManager.getInstance().loadBannerAd(mMainActivity, this);
        //加载插屏视频广告
        XJGAdManager.getInstance().loadInterstitialAd(mMainActivity, this);
        //加载激励视频广告
        XJGAdManager.getInstance().loadRewardVideoAd(mMainActivity, this);
        //如果当前已经同意了隐私政策，可以直接调用方法
        if (SdkPreferences.getInstance(mMainActivity).isProtocolAccepted()) {
            XJGAdManager.getInstance().loginMiAccount(mMainActivity);
        }
        new Handler().postDelayed(() ->{
            XJGAdManager.getInstance().showBannerAd(mMainActivity);
        }, 5000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMainActivity = null;
        XJGAdManager.getInstance().destroy(this);
    }

    /**
     * 处理返回键的逻辑
     *
     * @param keyCode 返回键值
     * @param event   事件信息
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Only a back key release opens the exit dialog; returning true keeps the default back
        // handling from closing the activity, and every other key goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                //退出游戏
                exitApp();
                //返回true以防止继续处理
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        XJGAdManager.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        XJGAdManager.getInstance().onPause(this);
    }

}
