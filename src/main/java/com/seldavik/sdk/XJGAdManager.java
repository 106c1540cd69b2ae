/*
 * Wraps the game-center login, privacy consent, analytics and mediation ad libraries behind one
 * process-wide singleton that a host activity drives. init must run first. It attaches a banner
 * holder to the window's root view at the bottom centre. It then builds the four ad slots from a
 * JSON services config, taken from preferences or read from assets. With no config, all the slots
 * stay null. Each load method fills a cached ad object from its slot's listener, and the matching
 * show method uses that cached object; reward video is also gated by the ready flag. Closing an
 * interstitial or reward ad starts a reload, and destroy releases the cached banner and
 * interstitial objects.
 */
package com.seldavik.sdk;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.seldavik.sdk.utils.AssetJsonReader;
import com.seldavik.sdk.utils.GsonParser;
import com.seldavik.sdk.utils.Logger;
import com.seldavik.sdk.utils.SdkPreferences;
import com.seldavik.sdk.utils.ui.KFPopDialog;
import com.seldavik.sdk.utils.ui.XJGAppPrivacyDialogBuilder;
import com.seldavik.sdk.utils.ui.XJGAppPrivacyPolicyCallback;

import java.util.List;

/**
 * 广告工具类
 */
public class XJGAdManager {

    /**
     * Eagerly created single instance; all ad objects, slots and the ready flag live on it, so
     * every caller shares one set of state.
     */
    private static final XJGAdManager instance = new XJGAdManager();

    private XJGAdManager() {
    }

    public static XJGAdManager getInstance() {
        return instance;
    }

    /**
     * Parsed services config from init; its orientation picks the interstitial image sizes and its
     * config block supplies every slot id.
     */
    private XJGServicesParam servicesParam;
    /**
     * Outer frame attached to the decor root view; loadBannerAd clears it and re-adds
     * bannerContainer each time.
     */
    private FrameLayout bannerHolder;
    /**
     * Inner frame handed to the SDK as the banner container; show and hide only toggle its
     * visibility, never its attachment.
     */
    private FrameLayout bannerContainer;
    /**
     * Slots are built once in init from the configured ids and perform the loads; the matching MM
     * fields below hold the last ad each load delivered.
     */
    private XJGBannerAd bannerSlot;
    private XJGInterstitialAd interstitialSlot; // 插屏广告位
    private XJGInterstitialAd interstitialVideoSlot; // 插屏视频广告位
    /**
     * A cached ad is replaced on every successful load and is not cleared after it is shown.
     */
    private MMBannerAd bannerAd;
    private MMFullScreenInterstitialAd interstitialAd;
    private MMFullScreenInterstitialAd interstitialVideoAd; // 插屏视频广告
    private MMRewardVideoAd rewardVideoAd;
    private XJGRewardVideoAd rewardVideoSlot;
    private MiAppInfo appInfo;
    /**
     * Set true when a reward video load succeeds and false when it errors or returns null;
     * showRewardVideoAd needs it together with a non-null rewardVideoAd.
     */
    private boolean ready;

    /**
     * 监测用户服务协议是否同意
     *
     * @param activity
     * @param callback
     */
    public void checkPrivacyPolicy(final Activity activity, final PrivacyCallback callback) {
        // Once accepted, later calls skip both the dialog and the login that acceptance triggers.
        if (SdkPreferences.getInstance(activity).isProtocolAccepted()) {
            //说明之前点过同意用户协议了，不需要弹
            return;
        }
        // 初始化弹出privacy
        XJGAppPrivacyDialogBuilder.showPrivacyDialog(activity, new XJGAppPrivacyPolicyCallback() {
            @Override
            public void privacyPolicyShown() {
            }

            @Override
            public void userAgreesToPrivacyPolicy() {
                // Auth-login is enabled here on consent and disabled again by exitGame.
                SdkPreferences.getInstance(activity).setProtocolAccepted(true);
                SdkPreferences.getInstance(activity).setAuthLoginEnabled(true);

                // 同意后登录小米账号
                loginMiAccount(activity);
            }

            @Override
            public void userDisagreesWithPrivacyPolicy() {
                // Disagreeing only notifies the caller; the accepted flag stays unset, so the
                // dialog appears again on the next call.
                if (callback != null) {
                    callback.onDisagree();
                }
            }
        });
    }

    /**
     * 请求权限并登录小米账号
     *
     * @param activity
     */
    public void loginMiAccount(final Activity activity) {
        // The three platform calls run on the UI thread in this order: permission request, consent
        // notice, then login, whose result is ignored.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MiCommplatform.getInstance().requestPermission(activity);

                MiCommplatform.getInstance().onUserAgreed(activity);
                MiCommplatform.getInstance().miLogin(activity, new OnLoginProcessListener() {
                    @Override
                    public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
                    }
                });
            }
        });
    }

    /**
     * 退出游戏
     *
     * @param activity
     * @param callback
     */
    public void exitGame(final Activity activity, ExitCallback callback) {
        // Auth-login is turned off before the exit dialog appears, so it stays off even if the
        // user then cancels the exit.
        SdkPreferences.getInstance(activity).setAuthLoginEnabled(false);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MiCommplatform.getInstance().miAppExit(activity, new OnExitListner() {
                    @Override
                    public void onExit(int code) {
                        // Code 10001 maps to onConfirm; every other code reaches onCancel.
                        if (code == 10001) { // 退出应用
                            callback.onConfirm();
                        } else {
                            callback.onCancel();
                        }
                    }
                });
            }
        });
    }

    /**
     * Clears the holder, starts a banner load that renders into bannerContainer, and re-attaches
     * that container; the loaded ad is only cached, so showBannerAd is still needed to display it.
     */
    public void loadBannerAd(final Activity activity, AdCallback callback) {
        try {
            // Both posts come from the same thread, so the holder is emptied before the addView
            // below runs; re-adding a view that still has a parent would throw.
            if (bannerHolder != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bannerHolder.removeAllViews();
                    }
                });
            }
            MMAdConfig adConfig = new MMAdConfig();
            adConfig.supportDeeplink = true;
            adConfig.imageWidth = 640;
            adConfig.imageHeight = 320;
            adConfig.viewWidth = 600;
            adConfig.viewHeight = 90;
            // The SDK renders into bannerContainer, which is why that same frame is added to the
            // holder below.
            adConfig.setBannerContainer(bannerContainer);
            adConfig.setBannerActivity(activity);

            // 加载广告
            bannerSlot.load(adConfig, new MMAdBanner.BannerAdListener() {
                // 广告加载失败，返回error 信息
                @Override
                public void onBannerAdLoadError(MMAdError error) {
                    Logger.error("XJGAdManager", "Banner onBannerAdLoadError" + error.errorMessage);
                }

                // 广告加载成功，返回广告对象
                @Override
                public void onBannerAdLoaded(List<MMBannerAd> adList) {
                    // Only the first ad of the list is kept; a null or empty list leaves the
                    // previous bannerAd in place.
                    if (adList != null && adList.size() > 0) {
                        Logger.info("XJGAdManager", "banner load success");
                        bannerAd = adList.get(0);
                    }
                }
            });
            // The container is attached whatever the load's outcome, so it may stay empty if the
            // load fails.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    bannerHolder.addView(bannerContainer);
                }
            });
        } catch (Exception e) {
            // Any exception here is printed and otherwise swallowed.
            e.printStackTrace();
        }
    }

    /**
     * Runs on the UI thread: makes the container visible if it already holds a child, then shows
     * the cached bannerAd; if no banner has loaded yet, the resulting exception is caught and
     * printed.
     */
    public void showBannerAd(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 展示广告
                    if (bannerContainer != null) {
                        // An empty container keeps its current visibility, so INVISIBLE set by
                        // hideBannerAd persists until a banner child exists.
                        if (bannerContainer.getChildCount() > 0) {
                            bannerContainer.setVisibility(View.VISIBLE);
                        }
                    }

                    bannerAd.show(new MMBannerAd.AdBannerActionListener() {
                        @Override
                        public void onAdDismissed() {
                            Logger.info("XJGAdManager", "showBannerAd onAdDismissed");
                        }

                        @Override
                        public void onAdShow() {
                            Logger.info("XJGAdManager", "showBannerAd onAdShow");
                        }

                        @Override
                        public void onAdClicked() {
                            Logger.info("XJGAdManager", "showBannerAd onAdClicked");
                        }

                        @Override
                        public void onAdRenderFail(int code, String message) {
                            Logger.error("XJGAdManager", "showBannerAd onAdRenderFail，code=" + code + ", msg=" + message);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void hideBannerAd(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bannerContainer != null) {
                    // INVISIBLE keeps the container's layout space and leaves the ad loaded, so
                    // showBannerAd can reveal it again without a reload.
                    bannerContainer.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Loads a full-screen interstitial into interstitialAd; the show path calls it again with a
     * null callback to refill after a close or a failed show.
     */
    public void loadInterstitialAd(final Activity activity, AdCallback callback) {
        try {
            MMAdConfig adConfig = new MMAdConfig();
            adConfig.supportDeeplink = true;
            adConfig.viewWidth = 450;
            adConfig.viewHeight = 300;

            // The orientation must equal "portrait" exactly to get the 1080x1920 image; any other
            // value, such as "Portrait" or "landscape", gets 1920x1080.
            if (servicesParam.getOrientation().equals("portrait")) {
                // 竖
                adConfig.imageHeight = 1920;
                adConfig.imageWidth = 1080;
            } else {
                // 横
                adConfig.imageHeight = 1080;
                adConfig.imageWidth = 1920;
            }

            adConfig.setInsertActivity(activity);
            // 加载广告
            interstitialSlot.load(adConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
                // 广告加载失败，返回error信息
                @Override
                public void onFullScreenInterstitialAdLoadError(MMAdError error) {
                    Logger.error("XJGAdManager", "initInterstitialAd onFullScreenInterstitialAdLoadError，code=" + error.errorCode + ", msg=" + error.errorMessage);
                }

                // 广告加载成功，返回广告对象
                @Override
                public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
                    // A null ad is logged with an error object built with code -100 and leaves any
                    // earlier interstitialAd cached.
                    if (ad == null) {
                        MMAdError error = new MMAdError(-100);
                        Logger.error("XJGAdManager", "initInterstitialAd onFullScreenInterstitialAdLoaded，msg=" + error);
                    } else {
                        interstitialAd = ad;
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions, including those from a missing services config or slot, are printed and
            // swallowed.
            e.printStackTrace();
        }
    }

    /**
     * 加载插屏视频广告
     *
     * @param activity
     * @param callback
     */
    public void loadInterstitialVideoAd(final Activity activity, AdCallback callback) {
        // Unlike loadInterstitialAd this has no try/catch, so an exception from the config or slot
        // reaches the caller.
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;

        // View size is fixed at 1080x1920 in both orientations; only image size and video
        // orientation follow the config.
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        if (servicesParam.getOrientation().equals("portrait")) {
            // 竖
            adConfig.imageHeight = 1920;
            adConfig.imageWidth = 1080;
            adConfig.videoOrientation = MMAdConfig.Orientation.ORIENTATION_VERTICAL;
        } else {
            // 横
            adConfig.imageHeight = 1080;
            adConfig.imageWidth = 1920;
            adConfig.videoOrientation = MMAdConfig.Orientation.ORIENTATION_HORIZONTAL;
        }

        adConfig.setInsertActivity(activity);

        // 加载广告
        interstitialVideoSlot.load(adConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            // 广告加载失败，返回error信息
            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError error) {
                Logger.error("XJGAdManager", "initInterstitialVideoAd onFullScreenInterstitialAdLoadError，code=" + error.errorCode + ", msg=" + error.errorMessage);
            }

            // 广告加载成功，返回广告对象
            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
                if (ad == null) {
                    MMAdError error = new MMAdError(-100);
                    Logger.error("XJGAdManager", "initInterstitialVideoAd onFullScreenInterstitialAdLoaded，msg=" + error);
                } else {
                    // Cached separately from interstitialAd; destroy releases both.
                    interstitialVideoAd = ad;
                }
            }
        });
    }

    /**
     * 显示插屏广告
     *
     * @param activity
     */
    public void showInterstitialVideoAd(final Activity activity) {
        // When interstitialAd is null nothing happens and no load is started.
        if (interstitialAd != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The listener is set again before every show, so any reload uses the
                        // activity passed to this call.
                        interstitialAd.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                            @Override
                            public void onAdShown(MMFullScreenInterstitialAd ad) {
                                Logger.info("XJGAdManager", "showInterstitialVideoAd onAdShown");
                            }

                            @Override
                            public void onAdRenderFail(MMFullScreenInterstitialAd ad, int code, String message) {
                                Logger.error("XJGAdManager", "showInterstitialVideoAd onAdRenderFail， code=" + code + ", msg=" + message);
                            }

                            @Override
                            public void onAdClosed(MMFullScreenInterstitialAd ad) {
                                Logger.info("XJGAdManager", "showInterstitialVideoAd onAdClosed");

                                // Closing refills interstitialAd so the next show can use a fresh
                                // ad once that load finishes.
                                loadInterstitialAd(activity, null);
                            }

                            @Override
                            public void onAdClicked(MMFullScreenInterstitialAd ad) {
                                Logger.info("XJGAdManager", "showInterstitialVideoAd onAdClicked");
                            }

                            @Override
                            public void onAdVideoSkipped(MMFullScreenInterstitialAd ad) {
                                Logger.info("XJGAdManager", "showInterstitialVideoAd onAdVideoSkipped");

                                // A skipped video triggers loadInterstitialVideoAd, not
                                // loadInterstitialAd.
                                loadInterstitialVideoAd(activity, null);
                            }

                            @Override
                            public void onAdVideoComplete(MMFullScreenInterstitialAd ad) {
                                Logger.info("XJGAdManager", "showInterstitialVideoAd onAdVideoComplete");
                            }
                        });

                        // 展示广告
                        interstitialAd.showAd(activity);
                    }  catch (Exception e) {
                        e.printStackTrace();
                        // A failed show keeps the current ad and starts a load that replaces it on
                        // success.
                        loadInterstitialAd(activity, null);
                    }
                }
            });
        }
    }

    /**
     * Loads a portrait 1080x1920 reward video with fixed settings; the ready flag reflects the
     * outcome only once the listener fires.
     */
    public void loadRewardVideoAd(final Activity activity, AdCallback callback) {
        // Without a parsed config init() creates no slot, so there is nothing to load.
        if (rewardVideoSlot == null) {
            return;
        }

        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;

        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;

        // Reward count and name are sent to the SDK as fixed values; the reward callback below
        // only logs.
        adConfig.rewardCount = 5;
        adConfig.rewardName = "金币";
        adConfig.userId = "test1234";

        adConfig.setRewardVideoActivity(activity);

        rewardVideoSlot.load(adConfig, new MMAdRewardVideo.RewardVideoAdListener() {
            // 广告加载失败，返回error信息
            @Override
            public void onRewardVideoAdLoadError(MMAdError error) {
                // Clearing ready makes showRewardVideoAd refuse the cached ad, even if an older
                // one is still held.
                setReady(false);

                Logger.error("XJGAdManager", "initRewardVideoAd onRewardVideoAdLoadError，code=" + error.errorCode + ", msg=" + error.errorMessage);
            }

            // 广告加载成功，返回激励广告对象
            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {
                if (ad != null) {
                    rewardVideoAd = ad;

                    setReady(true);
                } else {
                    MMAdError error = new MMAdError(-100);
                    Logger.error("XJGAdManager", "initRewardVideoAd onRewardVideoAdLoaded，msg=" + error);

                    setReady(false);
                }
            }
        });
    }

    /**
     * Shows the cached reward video only when rewardVideoAd is set and ready is true; otherwise,
     * or if showing throws, it shows a no-ad toast on the UI thread and starts a new load.
     */
    public void showRewardVideoAd(final Activity activity, AdCallback callback) {
        if (rewardVideoAd != null && isReady()) {
            try {
                // 设置激励视频的回调
                rewardVideoAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
                    @Override
                    public void onAdShown(MMRewardVideoAd ad) {
                        Logger.info("XJGAdManager", "showRewardVideoAd onAdShown");

                        if (callback != null) {
                            callback.onAdShow(AdType.REWARD_VIDEO.getValue());
                        }
                    }

                    @Override
                    public void onAdError(MMRewardVideoAd ad, MMAdError error) {
                        Logger.error("XJGAdManager", "showRewardVideoAd onAdError, msg=" + error.toString());
                    }

                    @Override
                    public void onAdClosed(MMRewardVideoAd ad) {
                        Logger.info("XJGAdManager", "showRewardVideoAd onAdClosed");

                        // The reload starts before onAdClose is delivered, and ready stays true
                        // from the ad just shown until the new load reports back.
                        loadRewardVideoAd(activity, callback);

                        if (callback != null) {
                            callback.onAdClose(AdType.REWARD_VIDEO.getValue());
                        }
                    }

                    @Override
                    public void onAdClicked(MMRewardVideoAd ad) {
                        Logger.info("XJGAdManager", "showRewardVideoAd onAdClicked");
                    }

                    @Override
                    public void onAdVideoSkipped(MMRewardVideoAd ad) {
                        Logger.info("XJGAdManager", "showRewardVideoAd onAdVideoSkipped");
                    }

                    @Override
                    public void onAdVideoComplete(MMRewardVideoAd ad) {
                        Logger.info("XJGAdManager", "showRewardVideoAd onAdVideoComplete");
                    }

                    @Override
                    public void onAdReward(MMRewardVideoAd ad, MMAdReward reward) {
                        Logger.info("XJGAdManager", "showRewardVideoAd onAdReward");
                    }

                });

                rewardVideoAd.showAd(activity);
            } catch (Exception e) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, "暂无视频广告", Toast.LENGTH_SHORT).show();
                    }
                });

                // A throw during show leads to the same toast and reload as the not-ready path
                // below.
                loadRewardVideoAd(activity, callback);

                e.printStackTrace();
            }
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, "暂无视频广告", Toast.LENGTH_SHORT).show();
                }
            });

            // Each refused attempt starts another load, so repeated calls while no ad is available
            // start repeated loads.
            loadRewardVideoAd(activity, callback);
        }
    }

    /**
     * The dialog is built and shown on the UI thread, so this can be called from any thread.
     */
    public void showPopDialog(final Activity activity, final String msg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new KFPopDialog(activity, msg).show();
            }
        });
    }

    /**
     * 初始化MiMoSDK函数
     */
    public void initMimoSdk(Context context, String mimoAppId, String mimoAppKey, final MediationInitCallback callback) {
        // Debug and staging are both off; the result is forwarded as onSuccess, or as onFail with
        // the numeric code as a string, so code 3 becomes "3".
        MiMoNewSdk.init(context, mimoAppId, mimoAppKey,
                new MIMOAdSdkConfig.Builder()
                        .setDebug(false)
                        .setStaging(false)
                        .build(), new IMediationConfigInitListener() {
                    @Override
                    public void onSuccess() {
                        callback.onSuccess();
                    }

                    @Override
                    public void onFailed(int code) {
                        callback.onFail(String.valueOf(code));
                    }
                });
    }

    /**
     * 初始化SDK函数
     *
     * @param context
     * @param debug
     * @param appId
     * @param appKey
     * @param umAppKey
     */
    public void initSdk(Context context, boolean debug, String appId, String appKey, String umAppKey) {
        // Debug only switches logging on; passing false leaves Logger.enabled as it already was.
        if (debug) {
            Logger.enabled = true;
        }

        // The app id and key go into a MiAppInfo that is kept in appInfo after being passed to
        // Init.
        appInfo = new MiAppInfo();
        appInfo.setAppId(appId);
        appInfo.setAppKey(appKey);

        // Both init callbacks only log; the analytics setup below goes ahead without waiting for
        // them.
        MiCommplatform.Init(context, appInfo, new OnInitProcessListener() {
            /**
             * 初始化完成的回调
             * @param activityList
             * @param errorCode 错误码
             */
            @Override
            public void finishInitProcess(List<String> activityList, int errorCode) {
                Logger.info("XJGAdManager", "init MiSDK completed.");
            }

            @Override
            public void onMiSplashEnd() {
                Logger.info("XJGAdManager", "init MiSDK onMiSplashEnd.");
            }
        });

        // Analytics logging follows Logger.enabled, so this must come after the debug check above.
        UMConfigure.setLogEnabled(Logger.enabled);
        String channel = AnalyticsConfig.getChannel(context);
        // A null or empty channel is reported as "unknown".
        if (TextUtils.isEmpty(channel)) {
            channel = "unknown";
        }
        // The final argument, the push secret, is passed as null.
        UMConfigure.init(context, umAppKey, channel, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_AUTO);
    }

    /**
     * 初始化工具类
     *
     * @param context
     */
    public void init(Context context) {
        // init needs an Activity: the context is cast below, and any other context type throws
        // ClassCastException.
        bannerHolder = new FrameLayout(context);
        bannerContainer = new FrameLayout(context);
        Activity activity = (Activity) context;

        // The frames are created on the calling thread but attached on the UI thread; the holder
        // spans full width, wraps its height and sits at the bottom centre over the content.
        final ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView().getRootView();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                rootView.addView(bannerHolder, params);
            }
        });

        try {
            // 读取config文件内参数
            String config = SdkPreferences.getInstance(context).getServicesConfig();
            // Preferences take priority over assets; the asset text is stored there on first read,
            // so later runs keep using the stored copy while one exists.
            if (TextUtils.isEmpty(config)) {
                config = AssetJsonReader.readAssetText(context);
                if (!TextUtils.isEmpty(config)) {
                    SdkPreferences.getInstance(context).saveServicesConfig(config);
                }
            }

            if (!TextUtils.isEmpty(config)) {
                Logger.info("XJGAdManager", config);
                // A parse failure is printed and leaves servicesParam null, which ends init below
                // before any slot exists.
                servicesParam = GsonParser.parseJson(config, XJGServicesParam.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With no config only the empty banner holder is set up, and every slot stays null.
        if (servicesParam == null) {
            return;
        }

        Logger.info("XJGAdManager", "banner_id=" + servicesParam.getConfig().getBanner_id());

        // 初始化Banner广告
        bannerSlot = new XJGBannerAd(activity.getApplication(), servicesParam.getConfig().getBanner_id());
        // Each slot is built with the application context and its config id, then onCreate is
        // called on it right away.
        bannerSlot.onCreate();

        // 初始化插屏广告
        interstitialSlot = new XJGInterstitialAd(activity.getApplication(), servicesParam.getConfig().getInterstitial_id());
        interstitialSlot.onCreate();
        // 初始化插屏视频广告
        interstitialVideoSlot = new XJGInterstitialAd(activity.getApplication(), servicesParam.getConfig().getInterstitial_video_id());
        interstitialVideoSlot.onCreate();

        // 初始化激励视频广告
        rewardVideoSlot = new XJGRewardVideoAd(activity.getApplication(), servicesParam.getConfig().getReward_video_id());
        rewardVideoSlot.onCreate();
    }

    public void onStart() {
        // 空实现
    }

    /**
     * onResume and onPause forward to MobclickAgent; the host activity calls them from its
     * matching lifecycle methods.
     */
    public void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void onPause(Context context) {
        MobclickAgent.onPause(context);
    }

    public void onStop() {
        // 空实现
    }

    /**
     * Releases the three cached banner and interstitial ads; the reward video, slots and views are
     * left alone, and one failing call skips the rest.
     */
    public void destroy(Context context) {
        try {
            if (bannerAd != null) {
                bannerAd.destroy();
            }

            if (interstitialAd != null) {
                interstitialAd.onDestroy();
            }

            if (interstitialVideoAd != null) {
                interstitialVideoAd.onDestroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
