/*
 * Checks how the static ad config facade picks a placement id: stored file entries first, then
 * defaults, otherwise null. Each test swaps in a fresh manager so that defaults and loaded state
 * cannot leak between tests. The delegate captures fetchConfig results in the loaded list. The
 * tests also cover call order (fetch before init) and the point at which the logger starts
 * writing.
 */
package com.sydedex.owl.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Log;

import com.sydedex.owl.bean.HPOwlAdConfig;
import com.sydedex.owl.listener.HippoOwlAdConfigManagerDelegate;
import com.sydedex.owl.manager.HPOwlAdConfigManager;
import com.sydedex.owl.utils.Logger;
import com.sydedex.owl.utils.OwlAdConfigHelperUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HippoOwlAdConfigManagerTest {

    /**
     * Each onAdConfigLoaded call appends its flag, so the list shows both how many loads came and
     * their outcome.
     */
    private final List<Boolean> loaded = new ArrayList<>();
    private final HippoOwlAdConfigManagerDelegate delegate = new HippoOwlAdConfigManagerDelegate() {
        @Override
        public void onAdConfigUpdated() {
        }

        @Override
        public void onAdConfigLoaded(boolean isUpdateSuccess) {
            loaded.add(isUpdateSuccess);
        }
    };
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The facade keeps its manager in a static field; without this reset, defaults set by one
        // test would still answer in the next.
        HippoOwlAdConfigManager.owlAdConfigManager = new HPOwlAdConfigManager();
        // Starts silent so that the logging test can see init switch it on.
        Logger.isDebug = false;
    }

    /**
     * Pairs arguments as key, value, key, value, and an odd count throws on the missing value.
     * Null values are kept, which the stored-config test needs for b.
     */
    private static Map<String, String> map(String... keysAndValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    @Test
    public void defaultsMergeOverwriteAndAddOneUnit() {
        HippoOwlAdConfigManager.setDefaults(map("a", "pa", "b", "pb"));
        // Merges into the earlier defaults: b becomes pb2, a stays pa, and c is added.
        HippoOwlAdConfigManager.setDefaults(map("b", "pb2", "c", "pc"));
        HippoOwlAdConfigManager.setDefaultAdUnitId("d", "pd");

        assertEquals("pa", HippoOwlAdConfigManager.getAdPlacementId("a"));
        assertEquals("pb2", HippoOwlAdConfigManager.getAdPlacementId("b"));
        assertEquals("pc", HippoOwlAdConfigManager.getAdPlacementId("c"));
        assertEquals("pd", HippoOwlAdConfigManager.getAdPlacementId("d"));
        assertNull(HippoOwlAdConfigManager.getAdPlacementId("unknown"));
    }

    @Test
    public void storedConfigWinsAndMissingOrNullUnitsFallThrough() {
        HPOwlAdConfig stored = new HPOwlAdConfig();
        // A null stored value counts as absent, so b falls through to the default pb.
        stored.setConfig(map("a", "stored_a", "b", null));
        OwlAdConfigHelperUtil.write(context, stored);
        HippoOwlAdConfigManager.setDefaults(map("a", "pa", "b", "pb", "c", "pc"));

        HippoOwlAdConfigManager.init(context);
        HippoOwlAdConfigManager.fetchConfig(delegate);

        assertEquals("[true]", loaded.toString());
        assertEquals("stored_a", HippoOwlAdConfigManager.getAdPlacementId("a"));
        assertEquals("pb", HippoOwlAdConfigManager.getAdPlacementId("b"));
        assertEquals("pc", HippoOwlAdConfigManager.getAdPlacementId("c"));
        assertNull(HippoOwlAdConfigManager.getAdPlacementId("d"));
    }

    @Test
    public void fetchConfigBeforeInitNeverCallsDelegate() {
        // Without init, no load happens and the delegate is never called, not even with false.
        HippoOwlAdConfigManager.fetchConfig(delegate);
        assertTrue(loaded.isEmpty());
    }

    @Test
    public void withoutStoredFileDefaultsStillAnswer() {
        HippoOwlAdConfigManager.setDefaultAdUnitId("a", "pa");
        HippoOwlAdConfigManager.init(context);
        HippoOwlAdConfigManager.fetchConfig(delegate);

        // No file gives one load with false, yet the defaults still answer.
        assertEquals("[false]", loaded.toString());
        assertEquals("pa", HippoOwlAdConfigManager.getAdPlacementId("a"));
    }

    @Test
    public void loggerIsSilentUntilInitTurnsItOn() {
        Logger.i("before init");
        assertTrue(ShadowLog.getLogsForTag(Logger.TAG).isEmpty());

        HippoOwlAdConfigManager.init(context);

        assertTrue(Logger.isDebug);
        // The first entry is the init message at debug level, so the logger writes as soon as init
        // sets isDebug.
        ShadowLog.LogItem item = ShadowLog.getLogsForTag(Logger.TAG).get(0);
        assertEquals(Log.DEBUG, item.type);
        assertEquals("OwlAdConfigManager init successful.", item.msg);
    }
}
