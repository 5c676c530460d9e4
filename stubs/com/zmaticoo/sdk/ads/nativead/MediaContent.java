package com.zmaticoo.sdk.ads.nativead;

/** Stand-in for the zMaticoo SDK (an ad service, not rebuilt here): the creative's video. */
public class MediaContent {
    private final VideoController videoController = new VideoController();

    public boolean hasVideoContent() {
        return true;
    }

    public VideoController getVideoController() {
        return videoController;
    }
}
