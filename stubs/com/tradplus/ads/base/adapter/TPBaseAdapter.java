package com.tradplus.ads.base.adapter;

import android.content.Context;

import java.util.Map;

/** Stand-in for the TradPlus SDK (an ad service, not rebuilt here): the base of a network adapter. */
public abstract class TPBaseAdapter {
    protected LoadAdapterListener mLoadAdapterListener;

    public interface OnS2STokenListener {
        void onTokenResult(String token, Map<String, Object> extras);
    }

    public void setLoadAdapterListener(LoadAdapterListener listener) {
        mLoadAdapterListener = listener;
    }

    public abstract void clean();

    public abstract String getNetworkName();

    public abstract String getNetworkVersion();

    public abstract void getBiddingToken(Context context, Map<String, String> localExtras, Map<String, Object> serverExtras, OnS2STokenListener listener);
}
