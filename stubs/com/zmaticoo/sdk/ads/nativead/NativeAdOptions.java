package com.zmaticoo.sdk.ads.nativead;

import java.util.Map;

/** Stand-in for the zMaticoo SDK (an ad service, not rebuilt here): how a native ad is requested. */
public class NativeAdOptions {
    final VideoOptions videoOptions;
    final Map<String, Object> extras;

    private NativeAdOptions(Builder builder) {
        videoOptions = builder.videoOptions;
        extras = builder.extras;
    }

    public static class Builder {
        private VideoOptions videoOptions = new VideoOptions.Builder().build();
        private Map<String, Object> extras;

        public Builder setVideoOptions(VideoOptions videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        public Builder setExtras(Map<String, Object> extras) {
            this.extras = extras;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
