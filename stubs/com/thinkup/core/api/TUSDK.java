package com.thinkup.core.api;

import android.content.Context;
import android.text.TextUtils;

import standin.AdUnit;

/** Stand-in for the ThinkUp SDK (an ad service, not rebuilt here): init succeeds for a non-empty app id and key. */
public class TUSDK {

    public static void init(Context context, String appId, String appKey, Object networkConfig, TUSDKInitListener listener) {
        boolean valid = !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey);
        AdUnit.post(() -> {
            if (valid) {
                listener.onSuccess();
            } else {
                listener.onFail("empty app id or app key");
            }
        });
    }
}
