package com.zmaticoo.sdk.ads.nativead;

import android.text.TextUtils;
import android.util.Log;

import com.zmaticoo.sdk.base.common.MaticooIds;
import com.zmaticoo.sdk.flow.model.ComponentError;

import standin.AdUnit;

/** Stand-in for the zMaticoo SDK (an ad service, not rebuilt here): loads a test creative for a non-empty placement. */
public class NativeAdLoader {
    private final String placementId;
    private final NativeAdOptions options;
    private final NativeAdListener listener;
    private boolean destroyed;

    private NativeAdLoader(Builder builder) {
        placementId = builder.placementId;
        options = builder.options;
        listener = builder.listener;
    }

    public void loadAd() {
        load(null);
    }

    /** Loads the ad that a bid won, by its payload. */
    public void loadAd(String payload) {
        load(payload);
    }

    private void load(String payload) {
        Log.i("zMaticoo stand-in", "loadAd: placement=" + placementId + ", payload=" + payload
                + ", startMuted=" + options.videoOptions.startMuted + ", extras=" + options.extras);
        MaticooIds ids = new MaticooIds(placementId);
        // This stub never contacts a server or checks the network: it only posts the result to the
        // main thread, failing with code 2001 when the placement id is empty and otherwise
        // loading, unlike the real SDK, which requests its ad over the network.
        AdUnit.post(() -> {
            if (destroyed) {
                return;
            }
            if (TextUtils.isEmpty(placementId)) {
                listener.onAdFailedToLoad(ids, new ComponentError(2001, "placement id is empty"));
            } else {
                listener.onAdLoaded(ids, new NativeAd(ids, placementId, listener));
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }

    public static class Builder {
        private final String placementId;
        private NativeAdOptions options = new NativeAdOptions.Builder().build();
        private NativeAdListener listener;

        public Builder(String placementId) {
            this.placementId = placementId;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            this.options = options;
            return this;
        }

        public Builder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeAdLoader build() {
            return new NativeAdLoader(this);
        }
    }
}
