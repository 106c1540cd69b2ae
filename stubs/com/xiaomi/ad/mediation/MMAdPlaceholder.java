// Stand-in for Xiaomi's ad SDK: what its ads draw. No creative is fetched, so each ad is one solid
// block with the word 广告, and a full-screen ad is a dialog with close and skip buttons.
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MMAdPlaceholder {

    /** Told which button ended a full-screen ad. */
    public interface CloseListener {
        void onClose(boolean skipped);
    }

    public static TextView view(Context context, int color) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(90);
        return view;
    }

    public static Dialog show(Activity activity, int color, final CloseListener listener) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
        dialog.setCancelable(false);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(button(activity, "关闭", dialog, listener, false));
        layout.addView(button(activity, "跳过", dialog, listener, true));
        layout.addView(view(activity, color), new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        dialog.setContentView(layout);
        dialog.show();
        return dialog;
    }

    private static Button button(Activity activity, String text, final Dialog dialog,
                                 final CloseListener listener, final boolean skipped) {
        Button button = new Button(activity);
        button.setText(text);
        button.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onClose(skipped);
        });
        return button;
    }
}
