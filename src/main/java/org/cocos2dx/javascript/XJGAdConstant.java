/*
 * Holds string constants: the fully qualified class names of HealthActivity and AndroidLauncher,
 * plus app ID, app key, media ID and UM app key values.
 */
package org.cocos2dx.javascript;

public class XJGAdConstant {

    public static final String HEALTH_CLASS_NAME = "org.cocos2dx.javascript.HealthActivity";
    public static final String MAIN_CLASS_NAME = "org.cocos2dx.javascript.AndroidLauncher";

    public static final String APP_ID = "YOUR_APP_ID";
    public static final String APP_KEY = "YOUR_APP_KEY";
    public static final String MEDIA_ID = "";
    public static final String UM_APP_KEY = "YOUR_UM_APP_KEY";
}
