package com.zmaticoo.sdk.ads.nativead;

import com.zmaticoo.sdk.base.common.MaticooIds;
import com.zmaticoo.sdk.flow.model.ComponentError;

/** Stand-in for the zMaticoo SDK (an ad service, not rebuilt here): a native ad's load and show events. */
public interface NativeAdListener {
    void onAdLoaded(MaticooIds ids, NativeAd nativeAd);

    void onAdFailedToLoad(MaticooIds ids, ComponentError error);

    void onAdClicked(MaticooIds ids);

    void onAdDisplayed(MaticooIds ids);

    void onAdDisplayFailed(MaticooIds ids, ComponentError error);
}
