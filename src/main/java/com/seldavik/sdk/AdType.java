/*
 * Lists the three ad kinds; getValue gives the lowercase string that AdCallback receives, such as
 * reward_video.
 */
package com.seldavik.sdk;

/**
 * 广告类型
 */
public enum AdType {
    BANNER("banner"),
    INTERSTITIAL("interstitial"),
    REWARD_VIDEO("reward_video");

    private final String value;

    AdType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
