// Stand-in for Xiaomi's game-centre SDK: the init result.
package com.xiaomi.gamecenter.sdk;

import java.util.List;

public interface OnInitProcessListener {

    void finishInitProcess(List<String> activityList, int errorCode);

    void onMiSplashEnd();
}
