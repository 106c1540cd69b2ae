/*
 * Callbacks for when an ad appears and when it closes; the argument is an AdType string value.
 */
package com.seldavik.sdk;

/**
 * 广告展示和关闭回调，参数为AdType的值
 */
public interface AdCallback {

    void onAdShow(String adType);

    void onAdClose(String adType);
}
