/*
 * Runs one app-like pass under Robolectric through both libraries: ad placement lookup from
 * layered sources, then event reporting through the Umeng wrapper. Defaults are set and a stored
 * config is written to disk before the manager is initialised and fetched, so the stored values
 * are there when it reads them. Results print to standard out, and ShadowLog sends Android log
 * lines there too.
 */
package com.sydedex.example;

import android.app.Application;

import com.sydedex.owl.api.HippoOwlAdConfigManager;
import com.sydedex.owl.bean.HPOwlAdConfig;
import com.sydedex.owl.listener.HippoOwlAdConfigManagerDelegate;
import com.sydedex.owl.utils.JsonUtil;
import com.sydedex.owl.utils.OwlAdConfigHelperUtil;
import com.sydedex.remoteanalytics.analytics.HPUmengI18nAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.Map;

/**
 * An app's part, run under Robolectric: mvn -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();

        // Ad config: app defaults, then a stored config that wins over them.
        HippoOwlAdConfigManager.setDefaults(JsonUtil.getMapFromJson(
                "{\"banner_home\": \"default_banner\", \"interstitial_level\": \"default_interstitial\"}"));
        // Adds one more default beside the two from the JSON map, because setDefaults and
        // setDefaultAdUnitId merge rather than replace.
        HippoOwlAdConfigManager.setDefaultAdUnitId("reward_shop", "default_reward");
        HPOwlAdConfig stored = new HPOwlAdConfig();
        Map<String, String> config = new HashMap<>();
        config.put("banner_home", "stored_banner");
        stored.setConfig(config);
        // Written before init so that fetchConfig finds a file, and its banner_home entry
        // overrides the default.
        OwlAdConfigHelperUtil.write(app, stored);

        HippoOwlAdConfigManager.init(app);
        // With a stored file present, the manager test expects onAdConfigLoaded(true) exactly
        // once.
        HippoOwlAdConfigManager.fetchConfig(new HippoOwlAdConfigManagerDelegate() {
            @Override
            public void onAdConfigUpdated() {
                System.out.println("delegate: onAdConfigUpdated");
            }

            @Override
            public void onAdConfigLoaded(boolean isUpdateSuccess) {
                System.out.println("delegate: onAdConfigLoaded(" + isUpdateSuccess + ")");
            }
        });
        // Expected output is stored_banner from the file, default_reward from the defaults, and
        // null for native_feed, which no source names.
        System.out.println("banner_home -> " + HippoOwlAdConfigManager.getAdPlacementId("banner_home"));
        System.out.println("reward_shop -> " + HippoOwlAdConfigManager.getAdPlacementId("reward_shop"));
        System.out.println("native_feed -> " + HippoOwlAdConfigManager.getAdPlacementId("native_feed"));

        // Analytics through the Umeng client SDK.
        HPUmengI18nAnalytics analytics = HPUmengI18nAnalytics.getInstance();
        analytics.setLogEnabled(true);
        analytics.init(app, app, "example-app-key", "example-secret", "example-channel");
        Map<String, String> params = new HashMap<>();
        params.put("level", "3");
        // The empty coupon value is dropped before sending, so Umeng receives only level=3. A null
        // map, as on the next event, is sent with no parameters.
        params.put("coupon", "");
        analytics.sendEvent("level_up", params);
        analytics.sendEvent("app_open", null);
        analytics.onDestory();
    }
}
