package com.tradplus.ads.base.adapter;

import com.tradplus.ads.base.common.TPError;

/** Stand-in for the TradPlus SDK (an ad service, not rebuilt here): what a shown ad reports to TradPlus. */
public interface ShowListener {
    void onAdShown();

    void onAdClosed();

    void onAdClicked();

    void onAdVideoError(TPError error);

    void onAdVideoStart();

    void onAdVideoEnd();
}
