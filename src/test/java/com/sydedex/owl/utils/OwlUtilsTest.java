/*
 * Exercises the helper utilities directly: the config file round trip through a Context, JSON
 * parsing from assets and strings, and the MD5 hex digest. read is expected to return null
 * whenever the file is absent or holds anything other than an HPOwlAdConfig.
 */
package com.sydedex.owl.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.sydedex.owl.bean.HPOwlAdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class OwlUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void configFileRoundTripsAndRejectsOtherContent() {
        assertNull(OwlAdConfigHelperUtil.read(context));

        HPOwlAdConfig config = new HPOwlAdConfig();
        config.setConfig(new HashMap<>(Collections.singletonMap("unit", "placement")));
        config.setMd5("abc");
        OwlAdConfigHelperUtil.write(context, config);
        HPOwlAdConfig read = OwlAdConfigHelperUtil.read(context);
        assertEquals(config.getConfig(), read.getConfig());
        assertEquals("abc", read.getMd5());

        // After the file is overwritten with a plain String, read no longer yields a config and
        // returns null.
        OwlAdConfigHelperUtil.write(context, "not a config");
        assertNull(OwlAdConfigHelperUtil.read(context));
    }

    @Test
    public void jsonFromAssetJoinsLinesAndMissingAssetIsEmpty() {
        // The asset's lines are joined with no separator, so line breaks vanish while each line's
        // leading spaces stay.
        assertEquals("{  \"unit_a\": \"placement_a\",  \"unit_b\": \"placement_b\"}",
                JsonUtil.getJsonFromFile("ad_units.json", context));
        // A missing asset gives an empty string, not null.
        assertEquals("", JsonUtil.getJsonFromFile("missing.json", context));
    }

    @Test
    public void mapFromJsonGivesStringFormsAndNullWhenMalformed() {
        // Every value becomes its string form: 12 becomes "12", the nested object becomes its JSON
        // text, and JSON null becomes the text "null".
        Map<String, String> map = JsonUtil.getMapFromJson(
                "{\"s\":\"text\",\"n\":12,\"o\":{\"k\":\"v\"},\"z\":null}");
        assertEquals(4, map.size());
        assertEquals("text", map.get("s"));
        assertEquals("12", map.get("n"));
        assertEquals("{\"k\":\"v\"}", map.get("o"));
        assertEquals("null", map.get("z"));

        // A truncated document and an empty string both give null, not an empty map.
        assertNull(JsonUtil.getMapFromJson("{\"s\":"));
        assertNull(JsonUtil.getMapFromJson(""));
    }

    @Test
    public void md5HexDigestIsStandardLowerCase() {
        // 900150983cd24fb0d6963f7d28e17f72 holds bytes 0x90, 0xd2, 0xb0 and others of 0x80 and above.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5Utils.hexDigest("abc"));
        assertNull(MD5Utils.hexDigest((String) null));
    }
}
