package com.thinkup.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.thinkup.core.api.AdError;
import com.thinkup.core.api.TUAdInfo;

import standin.AdUnit;

/**
 * Stand-in for the ThinkUp SDK's rewarded video (an ad service, not rebuilt here). A show plays
 * play start and end, reward and close.
 */
public class TURewardVideoAd {

    private final AdUnit unit;
    private final TUAdInfo info = new TUAdInfo();
    private TURewardVideoExListener listener;

    public TURewardVideoAd(Context context, String placementId) {
        unit = new AdUnit(context, placementId);
    }

    public void setAdListener(TURewardVideoExListener listener) {
        this.listener = listener;
    }

    public void load() {
        unit.load(listener::onRewardedVideoAdLoaded, reason -> listener.onRewardedVideoAdFailed(new AdError(reason)));
    }

    public boolean isAdReady() {
        return unit.isReady();
    }

    public void show(Activity activity, String scenario) {
        unit.show(() -> {
            listener.onRewardedVideoAdPlayStart(info);
            listener.onRewardedVideoAdPlayEnd(info);
            listener.onReward(info);
            listener.onRewardedVideoAdClosed(info);
        });
    }
}
