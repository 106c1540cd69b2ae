/*
 * Receives the user's answer to the exit-game prompt, with one method for each answer.
 */
package com.seldavik.sdk;

/**
 * 退出游戏回调
 */
public interface ExitCallback {

    void onCancel();

    void onConfirm();
}
