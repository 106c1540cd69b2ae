// Stand-in for Xiaomi's game-centre SDK: the exit dialog's result.
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {

    void onExit(int code);
}
