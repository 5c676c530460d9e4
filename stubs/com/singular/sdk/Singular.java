package com.singular.sdk;

import android.util.Log;

/** Stand-in for the Singular SDK (an attribution service, not rebuilt here): logs each revenue report. */
public class Singular {

    public static void adRevenue(SingularAdData data) {
        Log.i("Singular", "adRevenue: " + data.adPlatform + " " + data.currency + " " + data.revenue);
    }
}
