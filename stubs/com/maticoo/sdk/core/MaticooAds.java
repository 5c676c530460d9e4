package com.maticoo.sdk.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.maticoo.sdk.InitConfiguration;
import com.zmaticoo.sdk.flow.model.ComponentError;

import standin.AdUnit;

/**
 * Stand-in for the zMaticoo SDK (an ad service, not rebuilt here): init succeeds for a non-empty
 * app key; the privacy setters log what they are given.
 */
public class MaticooAds {

    private static final String TAG = "zMaticoo stand-in";
    private static boolean inited;

    public static boolean isInit() {
        return inited;
    }

    public static void init(InitConfiguration config, InitCallback callback) {
        Log.i(TAG, "init: " + config);
        boolean valid = !TextUtils.isEmpty(config.getAppKey());
        AdUnit.post(() -> {
            if (valid) {
                inited = true;
                callback.onSuccess();
            } else {
                callback.onError(new ComponentError(1001, "app key is empty"));
            }
        });
    }

    public static void setGDPRConsent(boolean consent) {
        Log.i(TAG, "setGDPRConsent: " + consent);
    }

    public static void setDoNotTrackStatus(Context context, int status) {
        Log.i(TAG, "setDoNotTrackStatus: " + status);
    }

    public static void setCoppa(Context context, int status) {
        Log.i(TAG, "setCoppa: " + status);
    }

    public static String getSDKVersion() {
        return "1.0.0-standin";
    }

    /** A token made from the placement and the time stamp. */
    public static String getBiddingToken(String placementId, long timestamp) {
        return Base64.encodeToString((placementId + ":" + timestamp).getBytes(), Base64.NO_WRAP);
    }
}
