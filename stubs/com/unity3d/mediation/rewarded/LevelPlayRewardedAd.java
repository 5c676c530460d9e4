package com.unity3d.mediation.rewarded;

import android.app.Activity;

import com.unity3d.mediation.LevelPlay;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;

import standin.AdUnit;

/** Stand-in for the LevelPlay SDK's rewarded ad (an ad service, not rebuilt here). A show plays display, reward and close. */
public class LevelPlayRewardedAd {

    private final AdUnit unit;
    private final LevelPlayAdInfo info = new LevelPlayAdInfo();
    private LevelPlayRewardedAdListener listener;

    public LevelPlayRewardedAd(String adUnitId) {
        unit = new AdUnit(LevelPlay.context(), adUnitId);
    }

    public void setListener(LevelPlayRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        unit.load(() -> listener.onAdLoaded(info), reason -> listener.onAdLoadFailed(new LevelPlayAdError(reason)));
    }

    public boolean isAdReady() {
        return unit.isReady();
    }

    /**
     * Ignores the activity and reports reward and close right after display, where the real SDK
     * waits on the viewer.
     */
    public void showAd(Activity activity) {
        unit.show(() -> {
            listener.onAdDisplayed(info);
            listener.onAdRewarded(new LevelPlayReward(), info);
            listener.onAdClosed(info);
        });
    }
}
