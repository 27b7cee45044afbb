/*
 * Default OwlAdConfigManager. init stores the Context and installs an empty config, and
 * fetchConfig replaces that config with the object read from the app's config file.
 * getAdPlacementId resolves an ad unit id first from that config, then from a defaults map filled
 * by setDefaults and setDefaultAdUnitId. fetchConfig never touches the defaults, so they can be
 * set before or after loading.
 */
package com.sydedex.owl.manager;

import android.content.Context;

import com.sydedex.owl.bean.HPOwlAdConfig;
import com.sydedex.owl.listener.HippoOwlAdConfigManagerDelegate;
import com.sydedex.owl.manager.base.OwlAdConfigManager;
import com.sydedex.owl.utils.Logger;
import com.sydedex.owl.utils.OwlAdConfigHelperUtil;

import java.util.HashMap;
import java.util.Map;

public class HPOwlAdConfigManager extends OwlAdConfigManager {

    public Context mContext;

    public HPOwlAdConfig owlAdConfig;

    public Map<String, String> defaultsConfig;

    @Override
    public void init(Context context) {
        // Logger.isDebug is a shared static flag, so this turns on debug output for every Logger
        // call in the SDK.
        Logger.isDebug = true;
        this.mContext = context;

        // 先使用空的配置，fetchConfig 时再从本地文件读取
        this.owlAdConfig = new HPOwlAdConfig();

        Logger.d("OwlAdConfigManager init successful.");
    }

    @Override
    public void fetchConfig(HippoOwlAdConfigManagerDelegate delegate) {
        // Without init there is no Context to locate the files directory, so only an error is
        // logged and the delegate is not called.
        if (this.mContext == null) {
            Logger.e("HPOwlAdConfigManager. Please init the HPOwlAdConfigManager.java first.");
        } else {
            // Becomes null when the file is missing or unreadable, and lookups then rely only on
            // the defaults.
            owlAdConfig = OwlAdConfigHelperUtil.read(this.mContext);
            Logger.d("HPOwlAdConfigManager, owlAdConfig " + owlAdConfig);
            delegate.onAdConfigLoaded(owlAdConfig != null);
        }
    }

    @Override
    public String getAdPlacementId(String hippoAdUnitId) {
        // Config wins over defaults. With config {"a":"p1"} and defaults {"a":"p0"}, "a" gives
        // "p1". An id found only in the defaults, or mapped to null in the config, falls through
        // to the default.
        if (this.owlAdConfig != null && this.owlAdConfig.getConfig() != null
                && this.owlAdConfig.getConfig().get(hippoAdUnitId) != null) {
            return this.owlAdConfig.getConfig().get(hippoAdUnitId);
        }

        if (this.defaultsConfig != null) {
            if (this.defaultsConfig.get(hippoAdUnitId) != null) {
                return this.defaultsConfig.get(hippoAdUnitId);
            }
        }

        return null;
    }

    @Override
    public void setDefaults(Map<String, String> map) {
        Logger.i("setDefaults map:" + map);
        if (this.defaultsConfig == null) {
            this.defaultsConfig = new HashMap<>();
        }
        // putAll overwrites existing keys, so a later call replaces earlier defaults for the same
        // id; map must not be null.
        this.defaultsConfig.putAll(map);
    }


    @Override
    public void setDefaultAdUnitId(String hippoAdUnitId, String adPlacementId) {
        Logger.i("setDefaultAdUnitId hippoAdUnitId: " + hippoAdUnitId + ", adPlacementId: " + adPlacementId);
        if (this.defaultsConfig == null) {
            this.defaultsConfig = new HashMap<>();
        }
        // A null placement id is stored, but getAdPlacementId treats it as absent.
        this.defaultsConfig.put(hippoAdUnitId, adPlacementId);
    }
}
