package com.seldavik.sdk;

/**
 * 隐私协议回调
 */
public interface PrivacyCallback {

    //用户不同意隐私协议
    void onDisagree();
}
