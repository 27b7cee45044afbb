/*
 * JSON helpers for Android. One reads a text asset into a single string, and the other turns a
 * flat JSON object into a string-to-string map. Errors are printed and swallowed, so callers get
 * partial or empty text, or null, instead of an exception.
 */
package com.sydedex.owl.utils;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {


    /**
     * readLine strips line endings, so lines are joined with nothing between them. On an
     * IOException, whatever was read so far is returned, which is empty if the asset could not be
     * opened.
     */
    public static String getJsonFromFile(String fileName, Context context) {

        StringBuilder result = new StringBuilder();
        BufferedReader bufferedReader = null;
        InputStream is = null;
        try {
            is = context.getAssets().open(fileName);
            bufferedReader = new BufferedReader(new InputStreamReader(is));
            String line;
            //缓存全部内容
            while ((line = bufferedReader.readLine()) != null) {
                result.append(line);
            }
        } catch (IOException e) {
            Log.e("hippo", "JsonUtil getJsonFromFile error:" + e.getMessage());
            e.printStackTrace();
        } finally {
            // Runs even after a read error; a failure while closing is only printed.
            try {
                if (is != null) {
                    is.close();
                }
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result.toString();
    }

    /**
     * Parses result as a JSON object and stores each top-level value in its String.valueOf form.
     * For example, {"a":1,"b":{"c":2}} gives a→"1" and b→"{"c":2}", and a JSON null becomes
     * "null". Returns null if the text is not a valid JSON object.
     */
    public static Map<String, String> getMapFromJson(String result) {
        //将json字符串转换成jsonObject
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(result);

            Map<String, String> map = new HashMap<>();
            //遍历jsonObject的所有key，把每一个值转成字符串
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                map.put(key, String.valueOf(jsonObject.get(key)));
            }

            return map;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
