package com.zmaticoo.sdk.ads.nativead;

/** Stand-in for the zMaticoo SDK (an ad service, not rebuilt here): video events. */
public interface VideoLifecycleCallbacks {
    void onVideoStart();

    void onVideoPlay();

    void onVideoPause();

    void onVideoEnd();

    void onVideoMute(boolean mute);
}
