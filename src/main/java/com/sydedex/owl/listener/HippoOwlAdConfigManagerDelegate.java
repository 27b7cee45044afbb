package com.sydedex.owl.listener;

/**
 * 广告配置文件初始化的监听器
 */
public interface HippoOwlAdConfigManagerDelegate {

    /**
     * 广告配置文件更新
     */
    void onAdConfigUpdated();

    /**
     * 广告配置文件初始化 - 成功/失败
     * @param isUpdateSuccess
     */
    void onAdConfigLoaded(boolean isUpdateSuccess);

}
