/*
 * Static facade over one shared OwlAdConfigManager, which starts as an HPOwlAdConfigManager; each
 * method forwards its arguments unchanged to that instance. Call init before fetchConfig. Lookups
 * through getAdPlacementId read whatever config and defaults the instance holds at that moment.
 */
package com.sydedex.owl.api;

import android.content.Context;

import com.sydedex.owl.listener.HippoOwlAdConfigManagerDelegate;
import com.sydedex.owl.manager.HPOwlAdConfigManager;
import com.sydedex.owl.manager.base.OwlAdConfigManager;

import java.util.Map;

public class HippoOwlAdConfigManager {

    /**
     * Public and non-final, so another OwlAdConfigManager can be put here; every method below uses
     * the instance present at call time.
     */
    public static OwlAdConfigManager owlAdConfigManager = new HPOwlAdConfigManager();

    /**
     * 初始化
     */
    public static void init(Context context) {
        owlAdConfigManager.init(context);
    }

    /**
     * 从本地文件读取配置文件信息
     *
     * @param delegate
     */
    public static void fetchConfig(HippoOwlAdConfigManagerDelegate delegate) {
        owlAdConfigManager.fetchConfig(delegate);
    }

    /**
     * 获取广告单元对应的广告位
     * @param hippoAdUnitId
     * @return
     */
    public static String getAdPlacementId(String hippoAdUnitId) {
        // Resolves from the loaded config first, then the defaults, else null; see
        // HPOwlAdConfigManager.getAdPlacementId.
        return owlAdConfigManager.getAdPlacementId(hippoAdUnitId);
    }

    /**
     * 设置默认的广告位 - 多个
     * @param map
     */
    public static void setDefaults(Map<String, String> map) {
        owlAdConfigManager.setDefaults(map);
    }

    /**
     * 设置默认的广告位 - 单个
     * @param hippoAdUnitId
     * @param adPlacementId
     */
    public static void setDefaultAdUnitId(String hippoAdUnitId, String adPlacementId) {
        owlAdConfigManager.setDefaultAdUnitId(hippoAdUnitId, adPlacementId);
    }

}
