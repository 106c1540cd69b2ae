/*
 * Builds and shows a non-cancelable consent dialog from a layout looked up by name. It wires the
 * agree and disagree buttons to the callback and makes the two bracketed titles in the message
 * clickable. Each title opens XJGAppWVActivity with its page address. privacyPolicyShown fires
 * right after show, while the dialog is on screen; the agree or disagree callback comes later,
 * once the dialog is dismissed. A null callback just skips all three notifications.
 */
package com.seldavik.sdk.utils.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

/**
 * 创建隐私政策弹窗
 */
public class XJGAppPrivacyDialogBuilder {

    private static final String TAG = "XJGAppPrivacyDialogBuilder";
    private static boolean hasPrivacyDialogShowing;
    //隐私政策弹窗文本内容
    private static final String data = "　　感谢您使用由示例星辰互动娱乐游戏工作室运营的游戏。在您开始接受我们的服务前，请您务必审慎阅读、充分理解《隐私政策》和《服务协议》全部条款，以帮助您充分了解我们收集、使用、存储和共享个人信息的情况。" +
            "\n　　我们的游戏会在复活、获取代币等场景中为您提供广告服务，为了给您提供更精确的广告推送，我们合作的第三方广告SDK会需要：" +
            "\n　　手机/电话权限" +
            "\n　　存储权限" +
            "\n　　游戏将以弹窗的形式向您请求权限，您可以选择授予或拒绝权限。授予或拒绝权限后，您可以随时在设置界面进行修改。" +
            "\n　　此外，您还能了解到您所享有的相关权利及实现途径，以及我们为保护好您的个人信息所采用的安全技术。如您已详细阅读并同意，请点击下方按钮开始接受我们的服务。";

    //隐私政策弹窗初始化
    public static void showPrivacyDialog(final Activity mActivity, final XJGAppPrivacyPolicyCallback callback) {
        // Style, layout and ids are resolved by name at runtime through IdentifierGetter, so they
        // must exist under these exact names. Being non-cancelable, only the two buttons can close
        // the dialog.
        final Dialog mDialog = new Dialog(mActivity, IdentifierGetter.getStyleIdentifier(mActivity, "xjgappDialogWindow"));
        mDialog.setCancelable(false);

        //隐私政策弹窗初始化
        View view = LayoutInflater.from(mActivity).inflate(IdentifierGetter.getLayoutIdentifier(mActivity, "xjgapp_privacy_dialog"), null);

        //同意
        TextView agree_tv = view.findViewById(IdentifierGetter.getIdentifier(mActivity, "agree_tv", "id"));
        agree_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the callback runs with no dialog left on screen.
                mDialog.dismiss();
                if(callback != null){
                    callback.userAgreesToPrivacyPolicy();
                }
            }
        });

        //不同意
        TextView disagree_tv = view.findViewById(IdentifierGetter.getIdentifier(mActivity, "disagree_tv", "id"));
        disagree_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if(callback != null){
                    callback.userDisagreesWithPrivacyPolicy();
                }
            }
        });


        final TextView mMessage = view.findViewById(IdentifierGetter.getIdentifier(mActivity, "description", "id"));

        //定义文本并且设置样式
        SpannableStringBuilder builder = new SpannableStringBuilder(data);

        // 整段文本保持原始字号
        builder.setSpan(new RelativeSizeSpan(1.0f), 0, data.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //服务协议样式
        final ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#0099CC"));
        // indexOf finds the first match, and the range spans the whole title, brackets included.
        // The search strings must stay present in data, or indexOf returns -1 and setSpan gets a
        // negative start.
        int startPos = data.indexOf("《服务协议》");
        int endPos = startPos + "《服务协议》".length();

        // 利用 foregroundColorSpan 将 “《服务协议》”设置为指定的颜色
        builder.setSpan(foregroundColorSpan, startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 利用 clickableSpan 响应点击事件
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // launch stores this address in a static field that the new activity reads in
                // onCreate.
                XJGAppWVActivity.launch(mActivity,XJGAppWVActivity.FuWuTiaoKuan);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Replaces the default link look with the same color as the foreground span and no
                // underline.
                ds.setColor(Color.parseColor("#0099CC"));
                ds.setUnderlineText(false);
            }
        }, startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //隐私协议样式
        final ForegroundColorSpan foregroundColorSpan_1 = new ForegroundColorSpan(Color.parseColor("#0099CC"));
        // Same range rule as for the agreement title.
        int startPos_1 = data.indexOf("《隐私政策》");
        int endPos_1 = startPos_1 + "《隐私政策》".length();

        // 利用 foregroundColorSpan 将 “《隐私政策》”设置为指定的颜色
        builder.setSpan(foregroundColorSpan, startPos_1, endPos_1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 利用 clickableSpan 响应点击事件
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                XJGAppWVActivity.launch(mActivity,XJGAppWVActivity.YinSiXieYi);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#0099CC"));
                ds.setUnderlineText(false);
            }
        }, startPos_1, endPos_1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // 设置 MovementMethod，否则点击操作无效
        mMessage.setMovementMethod(LinkMovementMethod.getInstance());
        mMessage.setText(builder);

        // The view must be set before show so the dialog opens with the inflated content.
        mDialog.setContentView(view);
        mDialog.show();
		
		//调用隐私政策弹窗完成回调
        if(callback != null){
            callback.privacyPolicyShown();
        }
		
    }

}
