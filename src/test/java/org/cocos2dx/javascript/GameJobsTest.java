/*
 * Drives the whole app under Robolectric the way a user would. Each test launches the splash
 * screen, lets fake time pass its delay, then starts the game screen from the intent the splash
 * fired. Game script calls are made through AndroidLauncher's static requestAd and mca. Results
 * are read from shadow logs, shown dialogs, toasts, started intents and the xjg_sdk preferences.
 * Time moves only through idle, so timed steps such as the five-second banner happen exactly when
 * a test idles past them.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.InsetsController;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.seldavik.game.qmttxcy.mi.R;
import com.seldavik.sdk.XJGAdManager;
import com.seldavik.sdk.utils.AssetJsonReader;
import com.seldavik.sdk.utils.SdkPreferences;
import com.seldavik.sdk.utils.ui.KFPopDialog;
import com.seldavik.sdk.utils.ui.XJGAppWVActivity;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.service.UMGlobalContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;

/** The jobs of shared/JOBS.md, each run as a user starts the app, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {

    /**
     * Log tags whose messages record what is sent to the game script and each ad load, such as
     * load YOUR_BANNER_ID.
     */
    private static final String BRIDGE = "Cocos2dxJsBridge";
    private static final String ADS = "MiMoNewSdk";
    /**
     * Controller of the game activity last started by launchGame; decor and the lifecycle steps of
     * the pause test use it.
     */
    private ActivityController<AndroidLauncher> game;

    /** The ad manager is a process-wide singleton: give each test the one a new process has. */
    @Before
    public void newProcess() throws Exception {
        // Field.set with null throws on a primitive field, so this loop works only while boolean
        // is the only primitive type among the manager's instance fields.
        for (Field field : XJGAdManager.class.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && field.getType() != boolean.class) {
                field.setAccessible(true);
                field.set(XJGAdManager.getInstance(), null);
            }
        }
        // Among the boolean fields only ready is reset; any other boolean keeps its value from an
        // earlier test.
        XJGAdManager.getInstance().setReady(false);
    }

    @Test
    public void splashShowsHealthImageIgnoresBackThenStartsGame() {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        HealthActivity splash = Robolectric.buildActivity(HealthActivity.class, launch).setup().get();
        View image = ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        // The first child of the content frame must carry the health image as its background.
        assertEquals(R.drawable.xjgapp_health_bg, shadowOf(image.getBackground()).getCreatedFromResId());
        // Back is pressed first; the checks below show it neither finished the splash nor cut its
        // delay short.
        splash.onBackPressed();
        // Idling 1400 ms and then 100 ms places the splash delay at 1500 ms: nothing is started
        // before that point, and the game screen starts and the splash finishes at that point.
        idle(1400);
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(100);
        assertEquals(AndroidLauncher.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void appStartInitialisesPlatformAnalyticsAndAds() {
        // Nothing is launched, because Robolectric creates MainApplication before each test. These
        // messages must already be logged, which also means Logger was enabled by then.
        assertTrue(logged("XJGAdManager", "init MiSDK completed."));
        assertTrue(UMConfigure.getInitStatus());
        assertEquals(XJGAdConstant.UM_APP_KEY, UMConfigure.sAppkey);
        assertEquals("unknown", UMConfigure.sChannel);
        assertTrue(logged("MainApplication", "initMimoSdk onSuccess"));
    }

    @Test
    public void gameScreenHidesBarsLoadsAdsAndShowsBannerAfterFiveSeconds() throws Exception {
        AndroidLauncher activity = launchGame();
        // The requested visible types must include neither status bars nor navigation bars.
        int visible = ((InsetsController) activity.getWindow().getInsetsController()).getRequestedVisibleTypes();
        assertEquals(0, visible & (WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars()));
        // With nothing stored beforehand, the launch leaves the asset text, unchanged, as the
        // stored services config.
        assertEquals(AssetJsonReader.readAssetText(activity), SdkPreferences.getInstance(activity).getServicesConfig());
        // Each slot id from the asset file is loaded once at start.
        assertTrue(logged(ADS, "load YOUR_BANNER_ID"));
        assertTrue(logged(ADS, "load YOUR_INTERSTITIAL_ID"));
        assertTrue(logged(ADS, "load YOUR_REWARD_VIDEO_ID"));
        // No permission is requested while the privacy dialog is still unanswered.
        assertNull(shadowOf(activity).getLastRequestedPermission());

        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The banner holder is the last child added to the decor view, anchored at the bottom
        // centre.
        FrameLayout holder = (FrameLayout) decor.getChildAt(decor.getChildCount() - 1);
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, ((FrameLayout.LayoutParams) holder.getLayoutParams()).gravity);
        ViewGroup container = (ViewGroup) holder.getChildAt(0);
        // At 4900 ms the container is still empty; the banner view appears only once 5000 ms have
        // passed.
        idle(4900);
        assertEquals(0, container.getChildCount());
        idle(100);
        assertEquals("广告", ((TextView) container.getChildAt(0)).getText().toString());
    }

    @Test
    public void storedServicesConfigWinsOverAssetAndNoRewardedVideoGivesToastAndNewLoad() {
        String stored = "{\"orientation\":\"portrait\",\"config\":{\"banner_id\":\"b\",\"interstitial_id\":\"i\","
                + "\"interstitial_video_id\":\"v\",\"reward_video_id\":\"\"}}";
        SdkPreferences.getInstance(app()).saveServicesConfig(stored);
        launchGame();
        assertTrue(logged(ADS, "load b"));
        assertFalse(logged(ADS, "load YOUR_BANNER_ID"));
        // A launch does not overwrite a config that is already stored.
        assertEquals(stored, SdkPreferences.getInstance(app()).getServicesConfig());

        // count matches exactly, and the stored reward_video_id is empty, so "load " plus an empty
        // id counts only attempts to load the rewarded slot. Code 3 must show the toast and add
        // one such attempt.
        int loads = count(ADS, "load ");
        AndroidLauncher.requestAd(3);
        idle(0);
        assertEquals("暂无视频广告", ShadowToast.getTextOfLatestToast());
        assertEquals(loads + 1, count(ADS, "load "));
    }

    @Test
    public void unparsableServicesConfigStartsWithoutSlotsAndRewardedVideoGivesToast() {
        // { fails to parse, so the game starts with no slot ids, and a rewarded request still only
        // shows the toast.
        SdkPreferences.getInstance(app()).saveServicesConfig("{");
        launchGame();
        AndroidLauncher.requestAd(3);
        idle(0);
        assertEquals("暂无视频广告", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyDialogLinksOpenAgreementAndPrivacyPages() {
        AndroidLauncher activity = launchGame();
        // The privacy dialog opens at launch until consent is saved, so here it is the latest
        // dialog.
        TextView description = ShadowDialog.getLatestDialog().findViewById(R.id.description);
        assertTrue(description.getText().toString().contains("存储权限"));
        assertOpens(activity, description, "《服务协议》", XJGAppWVActivity.FuWuTiaoKuan);
        assertOpens(activity, description, "《隐私政策》", XJGAppWVActivity.YinSiXieYi);
    }

    @Test
    public void agreeingSavesConsentAsksPermissionsLogsInAndIsNotAskedAgain() {
        AndroidLauncher activity = launchGame();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Agree must dismiss the dialog, store consent and the auth-login flag, request
        // READ_PHONE_STATE first and log the platform login.
        dialog.findViewById(R.id.agree_tv).performClick();
        idle(0);
        assertFalse(dialog.isShowing());
        assertTrue(SdkPreferences.getInstance(activity).isProtocolAccepted());
        assertTrue(prefs().getBoolean("auth_login_enabled", false));
        assertTrue(shadowOf(activity).getLastRequestedPermission().requestedPermissions[0].equals(Manifest.permission.READ_PHONE_STATE));
        assertTrue(logged("MiCommplatform", "user agreed"));
        assertTrue(logged("MiCommplatform", "miLogin"));

        // A second launch creates no new dialog, since the latest is still the first one, yet
        // permissions are requested again.
        AndroidLauncher next = launchGame();
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertNotNull(shadowOf(next).getLastRequestedPermission());
    }

    @Test
    public void disagreeingClosesDialogAndEndsTheGame() {
        launchGame();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.disagree_tv).performClick();
        idle(0);
        assertFalse(dialog.isShowing());
        // Disagreeing sends cc.game.end() to the script, and consent stays unsaved.
        assertTrue(logged(BRIDGE, "cc.game.end();"));
        assertFalse(SdkPreferences.getInstance(app()).isProtocolAccepted());
    }

    @Test
    public void exitActionCancelKeepsGameConfirmFinishesIt() {
        AndroidLauncher activity = launchGame();
        // Code 0 opens the exit alert; its negative button cancels and its positive button
        // confirms.
        AndroidLauncher.requestAd(0);
        idle(0);
        latestAlert().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(activity.isFinishing());
        AndroidLauncher.requestAd(0);
        idle(0);
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(activity.isFinishing());
        // Confirming from the script action finishes the activity and sends no cc.game.end(),
        // unlike the back-key path.
        assertFalse(logged(BRIDGE, "cc.game.end();"));
    }

    @Test
    public void bannerHidesKeepingItsSpaceAndShowsAgain() {
        launchGame();
        idle(5000);
        // The banner container is the parent of the TextView that shows 广告.
        View container = ((ViewGroup) ((TextView) findText(decor(), "广告")).getParent());
        AndroidLauncher.requestAd(4);
        idle(0);
        // Code 4 uses INVISIBLE, not GONE, so the banner keeps its layout space; code 1 makes it
        // visible again.
        assertEquals(View.INVISIBLE, container.getVisibility());
        AndroidLauncher.requestAd(1);
        idle(0);
        assertEquals(View.VISIBLE, container.getVisibility());
    }

    @Test
    public void interstitialClosedLoadsNextAndSkippedLoadsVideoSlot() {
        launchGame();
        int loads = count(ADS, "load YOUR_INTERSTITIAL_ID");
        AndroidLauncher.requestAd(2);
        idle(0);
        Dialog ad = ShadowDialog.getLatestDialog();
        // 关闭 closes the ad and reloads the same interstitial slot; 跳过, below, closes with skipped
        // true and leads to a load of the interstitial video slot.
        findText(ad.getWindow().getDecorView(), "关闭").performClick();
        assertFalse(ad.isShowing());
        assertEquals(loads + 1, count(ADS, "load YOUR_INTERSTITIAL_ID"));
        assertFalse(logged(ADS, "load YOUR_INTERSTITIAL_VIDEO_ID"));

        AndroidLauncher.requestAd(2);
        idle(0);
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "跳过").performClick();
        assertTrue(logged(ADS, "load YOUR_INTERSTITIAL_VIDEO_ID"));
    }

    @Test
    public void rewardedVideoClosedLoadsNextAndTellsTheScript() {
        launchGame();
        int loads = count(ADS, "load YOUR_REWARD_VIDEO_ID");
        AndroidLauncher.requestAd(3);
        idle(0);
        // The script is told only after the ad closes, not while it shows.
        assertFalse(logged(BRIDGE, "cc.director.emit('requestAd');"));
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "关闭").performClick();
        idle(0);
        assertEquals(loads + 1, count(ADS, "load YOUR_REWARD_VIDEO_ID"));
        assertTrue(logged(BRIDGE, "cc.director.emit('requestAd');"));
        // Unlike the empty-slot case, a rewarded video that was loaded shows no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportActionOpensComplaintDialogThatCloses() {
        launchGame();
        AndroidLauncher.requestAd(6);
        idle(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof KFPopDialog);
        // The dialog must show the contact string resource, and its 关闭 view must close it.
        assertNotNull(findText(dialog.getWindow().getDecorView(), app().getString(R.string.xjgapp_kf_contact)));
        findText(dialog.getWindow().getDecorView(), "关闭").performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void unknownCodeAndEmptyOrMalformedActionsDoNothing() {
        launchGame();
        Dialog privacy = ShadowDialog.getLatestDialog();
        // ActionType has eight constants, so 8 is one past the last code. mca takes raw action
        // JSON: empty text, broken JSON and an empty a must each be ignored.
        AndroidLauncher.requestAd(8);
        AndroidLauncher.mca("");
        AndroidLauncher.mca("{not json");
        AndroidLauncher.mca("{\"a\":\"\",\"p\":\"\"}");
        idle(0);
        // Same dialog as before means no dialog was opened, and the log checks below show no toast
        // and no AndroidLauncher log.
        assertSame(privacy, ShadowDialog.getLatestDialog());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowLog.getLogsForTag("AndroidLauncher").isEmpty());
    }

    @Test
    public void backKeyAsksToExitAndConfirmEndsTheScript() {
        AndroidLauncher activity = launchGame();
        // The flag is set to true first so the next check proves that the back key clears it.
        prefs().edit().putBoolean("auth_login_enabled", true).commit();
        // onKeyUp must return true, meaning the back key is consumed.
        assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        idle(0);
        assertFalse(prefs().getBoolean("auth_login_enabled", true));
        latestAlert().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(logged(BRIDGE, "cc.game.end();"));
        activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle(0);
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(logged(BRIDGE, "cc.game.end();"));
        // Unlike the exit action, confirming from the back key sends cc.game.end() and leaves the
        // activity running.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void pauseReportsToAnalyticsAndDestroyReleasesAds() throws InterruptedException {
        launchGame();
        idle(5000);
        // Umeng keeps the context that it was first initialised with, in this JVM's first test.
        SharedPreferences analytics = UMGlobalContext.getAppContext().getSharedPreferences("umeng_general_config", Context.MODE_PRIVATE);
        // Baseline end time, which the pause must move later.
        long sessionEnd = analytics.getLong("session_end_time", 0);
        game.pause();
        // Umeng ends the session on its own worker thread.
        for (int i = 0; i < 40 && analytics.getLong("session_end_time", 0) <= sessionEnd; i++) {
            Thread.sleep(50);
        }
        assertTrue(analytics.getLong("session_end_time", 0) > sessionEnd);
        game.resume();
        AndroidLauncher.requestAd(2);
        idle(0);
        Dialog interstitial = ShadowDialog.getLatestDialog();
        View banner = findText(decor(), "广告");
        // Destroying the activity must detach the banner view and dismiss the interstitial that is
        // showing.
        game.pause().stop().destroy();
        assertNull(banner.getParent());
        assertFalse(interstitial.isShowing());
    }

    /**
     * Follows the real launch path: the splash from the launcher intent, 1500 ms for its delay,
     * then the game activity built from the intent the splash started, kept in game.
     */
    private AndroidLauncher launchGame() {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        HealthActivity splash = Robolectric.buildActivity(HealthActivity.class, launch).setup().get();
        idle(1500);
        game = Robolectric.buildActivity(AndroidLauncher.class, shadowOf(splash).getNextStartedActivity()).setup();
        return game.get();
    }

    /**
     * Clicks the ClickableSpan that covers the link text, builds the web page from the started
     * intent, checks the URL it loaded and checks that its back view finishes it. getSpans over
     * the range from at to at plus the link length selects only spans on that link, and indexing
     * [0] throws when there are none, which fails the test.
     */
    private static void assertOpens(AndroidLauncher activity, TextView description, String link, String url) {
        Spanned text = (Spanned) description.getText();
        int at = text.toString().indexOf(link);
        text.getSpans(at, at + link.length(), ClickableSpan.class)[0].onClick(description);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        XJGAppWVActivity page = Robolectric.buildActivity(XJGAppWVActivity.class, intent).setup().get();
        WebView webView = page.findViewById(R.id.xjgapp_webview);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        page.findViewById(R.id.xjgapp_back).performClick();
        assertTrue(page.isFinishing());
    }

    /**
     * Depth-first search for the first TextView, Buttons included, whose text equals the string
     * exactly; returns null when there is none.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * game is set only by launchGame, so this works only after a launch.
     */
    private View decor() {
        return game.get().getWindow().getDecorView();
    }

    /**
     * Throws ClassCastException when the latest dialog is not an AlertDialog.
     */
    private static AlertDialog latestAlert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Same file as SdkPreferences, read directly so the test can reach auth_login_enabled, which
     * has no getter.
     */
    private static SharedPreferences prefs() {
        return app().getSharedPreferences("xjg_sdk", Context.MODE_PRIVATE);
    }

    /**
     * Moves fake time on the main looper and runs every task that falls due; idle(0) runs only the
     * tasks already due.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Matches a substring of any message under the tag.
     */
    private static boolean logged(String tag, String msg) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(msg)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Exact match, unlike logged, so "load " counts only loads with an empty id.
     */
    private static int count(String tag, String msg) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(msg)) {
                count++;
            }
        }
        return count;
    }
}
