package com.thinkup.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.thinkup.core.api.AdError;
import com.thinkup.core.api.TUAdInfo;

import standin.AdUnit;

/** Stand-in for the ThinkUp SDK's interstitial (an ad service, not rebuilt here). A show plays show and close. */
public class TUInterstitial {

    private final AdUnit unit;
    private final TUAdInfo info = new TUAdInfo();
    private TUInterstitialExListener listener;

    public TUInterstitial(Context context, String placementId) {
        unit = new AdUnit(context, placementId);
    }

    public void setAdListener(TUInterstitialExListener listener) {
        this.listener = listener;
    }

    public void load() {
        unit.load(listener::onInterstitialAdLoaded, reason -> listener.onInterstitialAdLoadFail(new AdError(reason)));
    }

    public boolean isAdReady() {
        return unit.isReady();
    }

    /**
     * Ignores both arguments and reports close right after show; the real SDK reports close when
     * the user dismisses the ad.
     */
    public void show(Activity activity, String scenario) {
        unit.show(() -> {
            listener.onInterstitialAdShow(info);
            listener.onInterstitialAdClose(info);
        });
    }
}
