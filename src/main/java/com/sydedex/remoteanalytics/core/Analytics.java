/*
 * Declares what every analytics backend offers the app: setup with key, secret and channel, a log
 * switch, named events, and shutdown.
 */
package com.sydedex.remoteanalytics.core;

import android.app.Application;
import android.content.Context;

import java.util.Map;

/**
 * 统计 SDK 的统一接口
 */
public interface Analytics {

    void init(Application application, Context context, String appKey, String appSecret, String channel);

    void setLogEnabled(boolean isLogEnabled);

    void sendEvent(String eventName, Map<String, String> map);

    void onDestory();
}
