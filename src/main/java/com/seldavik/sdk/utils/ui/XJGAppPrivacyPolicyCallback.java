package com.seldavik.sdk.utils.ui;

/**
 * 隐私政策回调接口
 */
public interface XJGAppPrivacyPolicyCallback {
    
    //用户未同意隐私政策
    public void userDisagreesWithPrivacyPolicy();
    
    //用户同意隐私政策
    public void userAgreesToPrivacyPolicy();
    
    //调用隐私政策弹窗完成
    public void privacyPolicyShown();
}
