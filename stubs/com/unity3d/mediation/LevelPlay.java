package com.unity3d.mediation;

import android.content.Context;
import android.text.TextUtils;

import standin.AdUnit;

/** Stand-in for the LevelPlay SDK (an ad service, not rebuilt here): init succeeds for a non-empty app key. */
public class LevelPlay {

    private static Context appContext;

    public static void init(Context context, LevelPlayInitRequest request, LevelPlayInitListener listener) {
        boolean valid = !TextUtils.isEmpty(request.appKey);
        AdUnit.post(() -> {
            if (valid) {
                appContext = context.getApplicationContext();
                listener.onInitSuccess(new LevelPlayConfiguration());
            } else {
                listener.onInitFailed(new LevelPlayInitError());
            }
        });
    }

    /** The context the ad objects load with; null before a successful init. */
    public static Context context() {
        return appContext;
    }
}
