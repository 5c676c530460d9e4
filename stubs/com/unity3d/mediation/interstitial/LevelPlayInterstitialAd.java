package com.unity3d.mediation.interstitial;

import android.app.Activity;

import com.unity3d.mediation.LevelPlay;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;

import standin.AdUnit;

/** Stand-in for the LevelPlay SDK's interstitial (an ad service, not rebuilt here). A show plays display and close. */
public class LevelPlayInterstitialAd {

    private final AdUnit unit;
    private final LevelPlayAdInfo info = new LevelPlayAdInfo();
    private LevelPlayInterstitialAdListener listener;

    public LevelPlayInterstitialAd(String adUnitId) {
        unit = new AdUnit(LevelPlay.context(), adUnitId);
    }

    public void setListener(LevelPlayInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        unit.load(() -> listener.onAdLoaded(info), reason -> listener.onAdLoadFailed(new LevelPlayAdError(reason)));
    }

    public boolean isAdReady() {
        return unit.isReady();
    }

    /**
     * Ignores the activity and reports closed right after displayed; the real SDK reports closed
     * when the user dismisses the ad.
     */
    public void showAd(Activity activity) {
        unit.show(() -> {
            listener.onAdDisplayed(info);
            listener.onAdClosed(info);
        });
    }
}
