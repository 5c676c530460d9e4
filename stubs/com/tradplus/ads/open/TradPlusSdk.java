package com.tradplus.ads.open;

import android.content.Context;

import standin.AdUnit;

/** Stand-in for the TradPlus SDK (an ad service, not rebuilt here): init answers the listener. */
public class TradPlusSdk {

    private static TradPlusInitListener initListener;

    public interface TradPlusInitListener {
        void onInitSuccess();
    }

    public static void setTradPlusInitListener(TradPlusInitListener listener) {
        initListener = listener;
    }

    public static void initSdk(Context context, String appId) {
        TradPlusInitListener listener = initListener;
        if (listener != null) {
            AdUnit.post(listener::onInitSuccess);
        }
    }
}
