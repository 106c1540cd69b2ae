/*
 * Runs the app once from the command line. It starts the activity the launcher intent names, waits
 * past the splash, and starts the screen the splash opened. Once the banner has had time to
 * appear, it passes each code in the codes property to AndroidLauncher.requestAd. It then prints
 * the visible texts, the top dialog and the last toast.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Starts the app as a phone's launcher does, then makes the game script's calls given in
 * -Dcodes (for example -Dcodes=1,4,6), and prints the log and what is on screen at the end.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @BeforeClass
    public static void logToStdout() {
        // Sends Android log output to standard output, so the log prints together with this run's
        // report.
        System.setProperty("robolectric.logging", "stdout");
    }

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.seldavik.game.qmttxcy.mi");
        Activity splash = start(launch);
        System.out.println("== splash: " + splash.getClass().getSimpleName());
        // 1600 ms passes the 1500 ms splash delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        Activity game = start(shadowOf(splash).getNextStartedActivity());
        System.out.println("== game screen: " + game.getClass().getSimpleName());
        // 5100 ms passes the five seconds before the banner appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5100));
        // Blank entries are skipped, so a missing property or stray commas send nothing, while a
        // non-number throws NumberFormatException.
        for (String code : System.getProperty("codes", "").split(",")) {
            if (!code.trim().isEmpty()) {
                System.out.println("== requestAd(" + code.trim() + ")");
                AndroidLauncher.requestAd(Integer.parseInt(code.trim()));
                // idle runs due tasks without moving time, so effects a code delays do not happen
                // before the report.
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        System.out.println("== game screen shows: " + texts(game.getWindow().getDecorView()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Prints none when no dialog was ever shown or the latest one is no longer showing.
        System.out.println("== top dialog: " + (dialog != null && dialog.isShowing()
                ? texts(dialog.getWindow().getDecorView()) : "none"));
        System.out.println("== last toast: " + ShadowToast.getTextOfLatestToast());
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The class is loaded from the name in the intent's component, so the intent must name its
        // component explicitly.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String texts(View view) {
        // isShown also checks the view's ancestors, so anything under a hidden parent adds
        // nothing.
        if (!view.isShown()) {
            return "";
        }
        // TextViews, Buttons included, print their text in brackets, and the search does not go
        // inside them.
        if (view instanceof TextView) {
            return "[" + ((TextView) view).getText() + "] ";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }
}
