package com.tradplus.ads.base.adapter.nativead;

import android.content.Context;
import android.util.Log;

import com.tradplus.ads.base.adapter.TPBaseAdapter;
import com.tradplus.ads.base.bean.TPBaseAd;

import java.util.Map;

/**
 * Stand-in for the TradPlus SDK (an ad service, not rebuilt here): the base of a native adapter.
 * Fetching the images is the SDK's network work; the stand-in only takes and logs their URLs.
 */
public abstract class TPNativeAdapter extends TPBaseAdapter {

    public abstract void loadCustomAd(Context context, Map<String, Object> serviceExtras, Map<String, String> localExtras);

    public void downloadAndCallback(TPBaseAd ad, boolean needDownloadImg) {
        if (needDownloadImg) {
            Log.i("TradPlus", "download images: " + ad.getDownloadImgUrls());
        }
        mLoadAdapterListener.loadAdapterLoaded(ad);
    }
}
