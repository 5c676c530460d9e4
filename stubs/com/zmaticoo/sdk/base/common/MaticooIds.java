package com.zmaticoo.sdk.base.common;

/** Stand-in for the zMaticoo SDK (an ad service, not rebuilt here): which placement an event is about. */
public class MaticooIds {
    private final String placementId;

    public MaticooIds(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String toString() {
        return placementId;
    }
}
