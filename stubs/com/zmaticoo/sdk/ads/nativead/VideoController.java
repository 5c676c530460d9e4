package com.zmaticoo.sdk.ads.nativead;

/** Stand-in for the zMaticoo SDK (an ad service, not rebuilt here): plays the creative's video once the ad is bound. */
public class VideoController {
    private VideoLifecycleCallbacks callbacks;

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    void play() {
        if (callbacks != null) {
            callbacks.onVideoStart();
            callbacks.onVideoEnd();
        }
    }
}
