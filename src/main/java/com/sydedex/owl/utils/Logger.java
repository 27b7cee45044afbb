/*
 * Logging wrapper that writes to android.util.Log under one fixed tag, but only while the shared
 * static isDebug flag is true. The flag starts false, and HPOwlAdConfigManager.init sets it to
 * true.
 */
package com.sydedex.owl.utils;

import android.util.Log;

public class Logger {

    public static final String TAG = "hippo_sdk";

    public static boolean isDebug;

    public static void v(String message) {
        if (isDebug) {
            Log.v(TAG, message);
        }
    }

    public static void d(String message) {
        if (isDebug) {
            Log.d(TAG, message);
        }
    }

    public static void i(String message) {
        if (isDebug) {
            Log.i(TAG, message);
        }
    }

    public static void w(String message) {
        if (isDebug) {
            Log.w(TAG, message);
        }
    }

    public static void e(String message) {
        if (isDebug) {
            Log.e(TAG, message);
        }
    }

    /**
     * Logs the calling thread's name through d, so it is subject to the same flag.
     */
    public static void currentThread() {
        if (isDebug) {
            d("The current thread is " + Thread.currentThread().getName());
        }
    }

}
