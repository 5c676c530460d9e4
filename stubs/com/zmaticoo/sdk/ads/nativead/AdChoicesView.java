package com.zmaticoo.sdk.ads.nativead;

import android.content.Context;
import android.view.View;

/** Stand-in for the zMaticoo SDK (an ad service, not rebuilt here): the AdChoices mark of an ad. */
public class AdChoicesView extends View {
    private NativeAd nativeAd;

    public AdChoicesView(Context context) {
        super(context);
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
