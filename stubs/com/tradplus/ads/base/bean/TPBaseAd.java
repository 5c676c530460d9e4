package com.tradplus.ads.base.bean;

import android.view.View;
import android.view.ViewGroup;

import com.tradplus.ads.base.adapter.ShowListener;
import com.tradplus.ads.base.adapter.nativead.TPNativeAdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the TradPlus SDK (an ad service, not rebuilt here): the ad an adapter hands to
 * TradPlus, which sets its show listener and renders it.
 */
public abstract class TPBaseAd {
    protected ShowListener mShowListener;
    protected final ArrayList<String> downloadImgUrls = new ArrayList<>();

    public void setShowListener(ShowListener showListener) {
        mShowListener = showListener;
    }

    public ArrayList<String> getDownloadImgUrls() {
        return downloadImgUrls;
    }

    public abstract Object getNetworkObj();

    public abstract View getRenderView();

    public abstract ViewGroup getCustomAdContainer();

    public abstract List<View> getMediaViews();

    public abstract void registerClickView(ViewGroup adView, ArrayList<View> clickViews);

    public abstract int getNativeAdType();

    public abstract void clean();

    public abstract TPNativeAdView getTPNativeView();
}
