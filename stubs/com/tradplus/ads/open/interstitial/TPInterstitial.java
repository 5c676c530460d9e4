package com.tradplus.ads.open.interstitial;

import android.app.Activity;
import android.content.Context;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.LoadAdEveryLayerListener;

import standin.AdUnit;

/**
 * Stand-in for the TradPlus SDK's interstitial ad (an ad service, not rebuilt here). A show plays
 * impression and close.
 */
public class TPInterstitial {

    private final AdUnit unit;
    private final TPAdInfo info = new TPAdInfo();
    private InterstitialAdListener listener;

    public TPInterstitial(Context context, String adUnitId) {
        unit = new AdUnit(context, adUnitId);
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** The stand-in has a single source, so there are no per-source events to pass on. */
    public void setAllAdLoadListener(LoadAdEveryLayerListener listener) {
    }

    public void loadAd() {
        unit.load(() -> listener.onAdLoaded(info), reason -> listener.onAdFailed(new TPAdError(1, reason)));
    }

    public boolean isReady() {
        return unit.isReady();
    }

    public void showAd(Activity activity, String sceneId) {
        unit.show(() -> {
            listener.onAdImpression(info);
            listener.onAdClosed(info);
        });
    }
}
