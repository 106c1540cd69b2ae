/*
 * Gson target for one script action; only a is mapped, so Gson drops the p value.
 */
package com.seldavik.sdk;

/**
 * 游戏脚本的动作参数，如 {"a":"show_banner_ad","p":""}
 */
public class XJGActionParam {

    private String a;

    public String getA() {
        return a;
    }
}
