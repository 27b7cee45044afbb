/*
 * Singleton Analytics implementation built on UMConfigure and MobclickAgent. init must run first.
 * It configures the SDK, turns on automatic page collection, and stores the Context that sendEvent
 * passes on and the Application that onDestory needs. A setLogEnabled call made before init is
 * kept in a field and applied when init runs.
 */
package com.sydedex.remoteanalytics.analytics;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.sydedex.remoteanalytics.core.Analytics;
import com.sydedex.owl.utils.Logger;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

import java.util.Map;

public class HPUmengI18nAnalytics implements Analytics {

    private boolean isLogEnabled = false;
    private Context context;
    private Application application;

    private static class Holder {

        /**
         * Holder idiom: the instance is built when getInstance first touches Holder, and class
         * initialisation makes that happen once.
         */
        private static final HPUmengI18nAnalytics INSTANCE = new HPUmengI18nAnalytics();
    }

    private HPUmengI18nAnalytics() {
    }

    public static HPUmengI18nAnalytics getInstance() {
        return HPUmengI18nAnalytics.Holder.INSTANCE;
    }


    @Override
    public void init(Application application, Context context, String appKey, String appSecret, String channel) {
        this.application = application;
        this.context = context;
        // Applies the log setting recorded by setLogEnabled, default false.
        UMConfigure.setLogEnabled(this.isLogEnabled);
        // Passes the application context rather than the given one; the trailing null fills the
        // push secret argument.
        UMConfigure.init(application.getApplicationContext(),
                appKey,
                channel,
                UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        Log.i(Logger.TAG, "HPUmengI18nAnalytics init success:"
                + " appKey=" + appKey
                + ", channel=" + channel
                + "\n");
        // Slots stay null when the context is null or DeviceConfig throws, and are then logged as
        // null below.
        String[] testDeviceInfo = getTestDeviceInfo(context);
        // 获取设备信息
        if (!(testDeviceInfo != null && testDeviceInfo.length > 1)) {
            Logger.w("HPUmengI18nAnalytics init success. but getTestDeviceInfo error: testDeviceInfo is null or testDeviceInfo.length <= 1");
        } else {
            //若是开发者测试设备服务器未能显示此设备的devicetoken，可以拿手机上打印的devicetoken添加过去测试或者使用此方法。
            Log.i(Logger.TAG, "Umeng device_info:{\"" + "device_id" + "\":\""
                    + testDeviceInfo[0] + "\",\"" + "mac" + "\":\""
                    + testDeviceInfo[1] + "\"}");

        }

    }

    @Override
    public void setLogEnabled(boolean isLogEnabled) {
        Logger.i("HPUmengI18nAnalytics setLogEnable:" + isLogEnabled);
        // Kept so a later init reapplies it, and also pushed to the SDK right away.
        this.isLogEnabled = isLogEnabled;
        UMConfigure.setLogEnabled(isLogEnabled);
    }


    @Override
    public void sendEvent(String eventName, Map<String, String> map) {
        // A null or empty map takes the parameterless onEvent path.
        if (map != null && map.size() >= 1) {//移除值为 null 或空串的参数
            // remove deletes one matching entry per call, so looping until it returns false strips
            // every null value, then every empty string, in the caller's own map. For example,
            // {a:"1", b:null, c:""} is sent as {a:"1"}. If every value is removed, the now-empty
            // map is still sent through the params overload.
            while (map.values().remove(null)) {
            }

            while (map.values().remove("")) {
            }
            Logger.d("HPUmengI18nAnalytics sendEvent with event name: "
                    + eventName + ", params: "
                    + map);
            MobclickAgent.onEvent(this.context, eventName, map);
        } else {
            Logger.d("HPUmengI18nAnalytics sendCustomEvent with no params, event name: "
                    + eventName);
            MobclickAgent.onEvent(this.context, eventName);
        }
    }

    @Override
    public void onDestory() {
        //监测进程，及时收回数据
        Logger.i("HPUmengI18nAnalytics onDestroy.");
        // Requires init to have run, because application is only set there.
        MobclickAgent.onKillProcess(application.getApplicationContext());
    }

    /**
     * Returns a two-slot array holding the device id and the MAC.
     */
    private static String[] getTestDeviceInfo(Context context) {
        String[] devInfo = new String[2];
        if (context != null) {
            try {
                devInfo[0] = DeviceConfig.getDeviceIdForGeneral(context);
                devInfo[1] = DeviceConfig.getMac(context);
            } catch (Exception e) {
                Logger.e("get umeng device info error. messsage: " + e.getMessage());
            }
        }
        return devInfo;
    }
}
