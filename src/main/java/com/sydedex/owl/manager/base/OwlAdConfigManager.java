/*
 * Abstract contract for an ad config manager: initialise it with a Context, load the config and
 * report through a delegate, look up a placement id by ad unit id, and register default placement
 * ids.
 */
package com.sydedex.owl.manager.base;

import android.content.Context;

import com.sydedex.owl.listener.HippoOwlAdConfigManagerDelegate;

import java.util.Map;

/**
 * Owl 广告配置文件
 */
public abstract class OwlAdConfigManager {

    //region abstract方法
    public abstract void init(Context context);

    public abstract void fetchConfig(HippoOwlAdConfigManagerDelegate delegate);

    public abstract String getAdPlacementId(String hippoAdUnitId);

    public abstract void setDefaults(Map<String, String> map);

    public abstract void setDefaultAdUnitId(String hippoAdUnitId, String adPlacementId);
    //endregion
}
