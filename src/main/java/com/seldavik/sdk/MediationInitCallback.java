/*
 * Reports whether the ad SDK finished starting; onFail carries the text the SDK gave.
 */
package com.seldavik.sdk;

/**
 * 广告SDK初始化回调
 */
public interface MediationInitCallback {

    void onSuccess();

    void onFail(String msg);
}
