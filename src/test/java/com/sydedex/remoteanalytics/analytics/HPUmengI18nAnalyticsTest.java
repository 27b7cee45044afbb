/*
 * Checks the Umeng wrapper against UMConfigure state and a shadow of MobclickAgent that records
 * calls instead of sending them. Umeng's state lives in statics, so setUp clears the shadow's
 * record and every init uses the same arguments. The event tests read back the last recorded call
 * string and the context it carried.
 */
package com.sydedex.remoteanalytics.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HPUmengI18nAnalyticsTest.ShadowMobclickAgent.class)
public class HPUmengI18nAnalyticsTest {

    /** Records what reaches MobclickAgent, in place of the real calls. */
    @Implements(MobclickAgent.class)
    public static class ShadowMobclickAgent {
        /**
         * Holds only the latest call, overwritten on each one, so each assertion checks the call
         * made just before it.
         */
        static String calls;
        static Context context;

        /**
         * The no-map overload, which the wrapper uses when the parameter map is null or empty.
         */
        @Implementation
        protected static void onEvent(Context context, String name) {
            ShadowMobclickAgent.context = context;
            calls = "onEvent " + name;
        }

        @Implementation
        protected static void onEvent(Context context, String name, Map<String, String> map) {
            ShadowMobclickAgent.context = context;
            calls = "onEvent " + name + " " + map;
        }

        @Implementation
        protected static void onKillProcess(Context context) {
            ShadowMobclickAgent.context = context;
            calls = "onKillProcess";
        }
    }

    private final HPUmengI18nAnalytics analytics = HPUmengI18nAnalytics.getInstance();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The shadow's fields are static, so they are cleared before each test to stop an earlier
        // call from being read as this one's.
        ShadowMobclickAgent.calls = null;
        ShadowMobclickAgent.context = null;
    }

    /** Umeng initialises once per process, so every test gives it the same key and channel. */
    private void initAnalytics() {
        analytics.init(app, app, "app-key", "secret", "channel");
    }

    @Test
    public void initGivesUmengKeyAndChannelAndKeepsLogFlag() {
        // Set before init, and the flag survives init, so the debug log stays on.
        analytics.setLogEnabled(true);
        initAnalytics();

        assertTrue(UMConfigure.getInitStatus());
        assertEquals("app-key", UMUtils.getAppkey(app));
        assertEquals("channel", UMUtils.getChannel(app));
        assertTrue(UMConfigure.isDebugLog());
    }

    @Test
    public void setLogEnabledSwitchesUmengLog() {
        // Each call switches Umeng's debug log directly, with no init needed first.
        analytics.setLogEnabled(true);
        assertTrue(UMConfigure.isDebugLog());
        analytics.setLogEnabled(false);
        assertFalse(UMConfigure.isDebugLog());
    }

    @Test
    public void sendEventDropsNullAndEmptyValuesAndSendsNoMapWithoutParams() {
        initAnalytics();
        Map<String, String> params = new HashMap<>();
        // The wrapper removes null and empty values from the caller's own map, so params itself
        // ends as {c=1}, and that same map is what gets sent.
        params.put("a", null);
        params.put("b", "");
        params.put("c", "1");
        params.put("d", null);
        params.put("e", "");

        analytics.sendEvent("level_up", params);
        assertEquals("{c=1}", params.toString());
        assertEquals("onEvent level_up {c=1}", ShadowMobclickAgent.calls);
        // Events go out with the Application that was passed to init.
        assertSame(app, ShadowMobclickAgent.context);

        // An empty map and a null map both take the no-map overload.
        analytics.sendEvent("open", new HashMap<String, String>());
        assertEquals("onEvent open", ShadowMobclickAgent.calls);
        analytics.sendEvent("close", null);
        assertEquals("onEvent close", ShadowMobclickAgent.calls);
    }

    @Test
    public void onDestoryKillsProcessWithApplicationContext() {
        initAnalytics();
        // Shutdown reaches onKillProcess with the application context of app.
        analytics.onDestory();

        assertEquals("onKillProcess", ShadowMobclickAgent.calls);
        assertSame(app.getApplicationContext(), ShadowMobclickAgent.context);
    }
}
