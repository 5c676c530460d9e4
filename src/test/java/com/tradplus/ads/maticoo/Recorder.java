/*
 * Implements TradPlus's load, show and bidding-token listeners in one object so a test can assert
 * on the full order of what an adapter reported, as short labels with any error text appended.
 */
package com.tradplus.ads.maticoo;

import com.tradplus.ads.base.adapter.LoadAdapterListener;
import com.tradplus.ads.base.adapter.ShowListener;
import com.tradplus.ads.base.adapter.TPBaseAdapter;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.base.common.TPError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** TradPlus's listeners for the adapter: keeps, in order, what the adapter reports. */
public class Recorder implements LoadAdapterListener, ShowListener, TPBaseAdapter.OnS2STokenListener {
    public final List<String> events = new ArrayList<>();
    /**
     * The last ad handed to loadAdapterLoaded; null until a load succeeds, and tests use it to
     * render and register clicks.
     */
    public TPBaseAd ad;
    public String token;
    public Map<String, Object> tokenExtras;

    @Override
    public void loadAdapterLoaded(TPBaseAd ad) {
        this.ad = ad;
        events.add("loaded");
    }

    @Override
    public void loadAdapterLoadFailed(TPError error) {
        events.add("load failed: " + error);
    }

    @Override
    public void onAdShown() {
        events.add("shown");
    }

    @Override
    public void onAdClosed() {
        events.add("closed");
    }

    @Override
    public void onAdClicked() {
        events.add("clicked");
    }

    @Override
    public void onAdVideoError(TPError error) {
        events.add("video error: " + error);
    }

    @Override
    public void onAdVideoStart() {
        events.add("video start");
    }

    @Override
    public void onAdVideoEnd() {
        events.add("video end");
    }

    @Override
    public void onTokenResult(String token, Map<String, Object> extras) {
        this.token = token;
        // Each token answer overwrites the previous token and extras, so after several requests
        // these hold only the latest.
        tokenExtras = extras;
        events.add("token: " + token + " " + extras);
    }
}
