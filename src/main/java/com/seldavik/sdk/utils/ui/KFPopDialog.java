/*
 * Shows a complaint dialog whose style, layout and views are all found by name. It shows an
 * optional message line and has a close control.
 */
package com.seldavik.sdk.utils.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * 举报投诉弹窗：客服联系方式，msg不为空时一并显示
 */
public class KFPopDialog extends Dialog {

    private final String msg;

    public KFPopDialog(Activity activity, String msg) {
        // If the style xjgappDialogWindow is not found its id is 0, and Dialog then falls back to
        // the default dialog theme.
        super(activity, IdentifierGetter.getStyleIdentifier(activity, "xjgappDialogWindow"));
        this.msg = msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(IdentifierGetter.getLayoutIdentifier(getContext(), "xjgapp_kf_pop_dialog"));

        // The layout must hold a TextView with id xjgapp_kf_msg and a view with id
        // xjgapp_kf_close, or onCreate fails here or below.
        TextView msgTv = findViewById(IdentifierGetter.getIdentifier(getContext(), "xjgapp_kf_msg", "id"));
        // Both null and empty messages hide the line with GONE, so it takes no space.
        if (TextUtils.isEmpty(msg)) {
            msgTv.setVisibility(View.GONE);
        } else {
            msgTv.setText(msg);
        }

        // This view is the only control here that dismisses the dialog.
        findViewById(IdentifierGetter.getIdentifier(getContext(), "xjgapp_kf_close", "id")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
