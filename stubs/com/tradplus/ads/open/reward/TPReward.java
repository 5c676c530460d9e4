package com.tradplus.ads.open.reward;

import android.app.Activity;
import android.content.Context;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.LoadAdEveryLayerListener;

import standin.AdUnit;

/**
 * Stand-in for the TradPlus SDK's rewarded ad (an ad service, not rebuilt here). A show plays
 * impression, video start and end, reward and close.
 */
public class TPReward {

    private final AdUnit unit;
    private final TPAdInfo info = new TPAdInfo();
    private RewardAdListener listener;

    public TPReward(Context context, String adUnitId) {
        unit = new AdUnit(context, adUnitId);
    }

    public void setAdListener(RewardAdListener listener) {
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
            listener.onAdVideoStart(info);
            listener.onAdVideoEnd(info);
            listener.onAdReward(info);
            listener.onAdClosed(info);
        });
    }
}
