/*
 * Names the actions the game script can ask of the SDK. Each value is the exact text that the
 * script puts in an action's a field, for example show_banner_ad.
 */
package com.seldavik.sdk;

/**
 * 游戏脚本发来的动作
 */
public enum ActionType {
    EXIT_GAME("exit_game"),
    SHOW_BANNER_AD("show_banner_ad"),
    SHOW_INTERSTITIAL_AD("show_interstitial_ad"),
    SHOW_REWARDED_VIDEO_AD("show_rewarded_video_ad"),
    HIDE_BANNER_AD("hide_banner_ad"),
    JUMP_SERVICE_PRIVACY("jump_service_privacy"),
    JUMP_SERVICE_EMAIL("jump_service_email"),
    JUMP_LEISURE_SUBJECT("jump_leisure_subject");

    private final String value;

    ActionType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
