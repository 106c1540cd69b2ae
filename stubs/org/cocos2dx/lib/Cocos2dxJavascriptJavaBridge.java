// Stand-in for the Cocos2d-x JS bridge: no script engine runs here, so each script is logged.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static final String TAG = "Cocos2dxJsBridge";

    public static void evalString(String script) {
        Log.i(TAG, "evalString: " + script);
    }
}
