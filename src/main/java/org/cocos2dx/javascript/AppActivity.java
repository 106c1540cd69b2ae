package org.cocos2dx.javascript;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * 游戏主界面的基类，由引擎的Cocos2dxActivity承载
 */
public class AppActivity extends Cocos2dxActivity {
}
