/*
 * Loads a Maticoo native ad for TradPlus and supplies a bidding token. loadCustomAd reads
 * placement, bid payload, mute and image-download settings into fields, then initialises the SDK
 * through the shared MaticooInitManager. requestAd runs only once that initialisation succeeds. It
 * builds a NativeAdLoader whose listener wraps the loaded ad in MaticooNativeAd and forwards later
 * click, display and display-failure events to that wrapper. getBiddingToken runs the same
 * initialisation and returns a token together with the time it was requested, and clean releases
 * both the ad and the loader.
 */
package com.tradplus.ads.maticoo;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.maticoo.sdk.core.MaticooAds;
import com.tradplus.ads.base.adapter.TPBaseAdapter;
import com.tradplus.ads.base.adapter.TPInitMediation;
import com.tradplus.ads.base.adapter.nativead.TPNativeAdapter;
import com.tradplus.ads.base.common.TPError;
import com.zmaticoo.sdk.ads.nativead.NativeAd;
import com.zmaticoo.sdk.ads.nativead.NativeAdListener;
import com.zmaticoo.sdk.ads.nativead.NativeAdLoader;
import com.zmaticoo.sdk.ads.nativead.NativeAdOptions;
import com.zmaticoo.sdk.ads.nativead.VideoOptions;
import com.zmaticoo.sdk.base.common.MaticooIds;
import com.zmaticoo.sdk.flow.model.ComponentError;

import java.util.HashMap;
import java.util.Map;

public class MaticooNative extends TPNativeAdapter {

    private static final String TAG = "MaticooNative";
    private String mPlacementId;
    /**
     * Set only from a non-empty "Bidding-Payload"; when present, requestAd loads with it instead
     * of making a plain request.
     */
    private String payload;
    private String mName;
    /**
     * Becomes true only when the server extras hold exactly the string "true" under
     * "need_down_load_img".
     */
    private boolean mNeedDownloadImg = false;
    private NativeAd mNativeAd;
    /**
     * Defaults to muted; loadCustomAd can only switch it off, never back on, within one instance.
     */
    private boolean isVideoMute = true;
    /**
     * Wrapper for the current ad; click and display events are dropped until onAdLoaded sets it.
     */
    private MaticooNativeAd mMaticooNativeAd;

    private NativeAdLoader mNativeAdLoader;

    @Override
    public void loadCustomAd(final Context context, Map<String, Object> serviceExtras, final Map<String, String> localExtras) {
        // Without a load listener no result could be reported, so nothing is loaded.
        if (mLoadAdapterListener == null) {
            return;
        }

        if (localExtras != null && localExtras.size() > 0) {
            mPlacementId = localExtras.get("placementId");
            if (!TextUtils.isEmpty(localExtras.get("Bidding-Payload"))) {
                payload = localExtras.get("Bidding-Payload");
            }
            String videoMute = localExtras.get("video_mute");
            // Any non-empty value other than "1" unmutes: "0" or "false" gives false, while a
            // missing value or "1" keeps the default true.
            if (!TextUtils.isEmpty(videoMute) && !"1".equals(videoMute)) {
                isVideoMute = false;
                Log.i(TAG, "videoMute: " + isVideoMute);
            }
            if (localExtras.containsKey("name")) {
                mName = localExtras.get("name");
            }

            if (serviceExtras != null && serviceExtras.size() > 0 && serviceExtras.containsKey("need_down_load_img")) {
                String needDownloadImg = (String) serviceExtras.get("need_down_load_img");
                mNeedDownloadImg = "true".equals(needDownloadImg);
            }

            // Loading waits for initialisation; requestAd runs only from the success callback and
            // relies on the placement, payload and options read above.
            MaticooInitManager.getInstance().initSDK(context, serviceExtras, localExtras, new TPInitMediation.InitCallback() {

                @Override
                public void onSuccess() {
                    requestAd(context);
                }

                @Override
                public void onFailed(String code, String msg) {
                    // An init failure is reported as a load failure carrying the init code and
                    // message.
                    if (mLoadAdapterListener != null) {
                        TPError tpError = new TPError("Third-party network SDK failed to init");
                        tpError.setErrorCode(code);
                        tpError.setErrorMessage(msg);
                        mLoadAdapterListener.loadAdapterLoadFailed(tpError);
                    }
                }
            });
        } else {
            mLoadAdapterListener.loadAdapterLoadFailed(new TPError("Native Network or Custom Event adapter was configured incorrectly."));
        }
    }

    private void requestAd(final Context context) {
        // Video assets start muted or unmuted according to isVideoMute.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(isVideoMute)
                .build();
        NativeAdOptions.Builder nativeAdOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions);

        Map<String, Object> parameters = MaticooInitManager.getInstance().getParameters();

        // getParameters as shown always returns the mediation entry, so these extras are attached
        // to every request.
        if (parameters != null && !parameters.isEmpty()) {
            nativeAdOptions.setExtras(parameters);
        }
        NativeAdLoader.Builder builder = new NativeAdLoader.Builder(mPlacementId);
        builder.withNativeAdOptions(nativeAdOptions.build());
        builder.withAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded(MaticooIds maticooIds, NativeAd nativeAd) {
                // The raw ad is kept so clean can destroy it later; the wrapper copies its assets
                // and receives the show events below.
                mNativeAd = nativeAd;
                mMaticooNativeAd = new MaticooNativeAd(context, nativeAd);
                // downloadAndCallback receives the image-download flag read from the server
                // extras.
                downloadAndCallback(mMaticooNativeAd, mNeedDownloadImg);
                Log.i(TAG, "onAdLoaded: ");
            }

            @Override
            public void onAdFailedToLoad(MaticooIds maticooIds, ComponentError componentError) {
                TPError tpError = new TPError("Third-party network failed to provide an ad.");
                tpError.setErrorMessage(componentError.getMessage());
                tpError.setErrorCode(componentError.getErrorCode() + "");
                Log.i(TAG, "onAdFailedToLoad: code :" + componentError.getErrorCode() + ", message :" + componentError.getMessage());
                if (mLoadAdapterListener != null) {
                    mLoadAdapterListener.loadAdapterLoadFailed(tpError);
                }
            }

            @Override
            public void onAdClicked(MaticooIds maticooIds) {
                Log.i(TAG, "onAdClicked: ");
                if (mMaticooNativeAd != null) {
                    mMaticooNativeAd.onAdClicked();
                }
            }

            @Override
            public void onAdDisplayed(MaticooIds maticooIds) {
                Log.i(TAG, "onAdDisplayed: ");
                if (mMaticooNativeAd != null) {
                    mMaticooNativeAd.onAdShown();
                }
            }

            // A display failure reaches the wrapper as a video error; with a null componentError
            // the default message stays and no code is set.
            @Override
            public void onAdDisplayFailed(MaticooIds maticooIds, ComponentError componentError) {
                if (mMaticooNativeAd != null) {
                    TPError tpError = new TPError("Didn't find valid adv.Show Failed");
                    if (componentError != null) {
                        tpError.setErrorMessage(componentError.getMessage());
                        tpError.setErrorCode(componentError.getErrorCode() + "");
                        Log.i(TAG, "onAdDisplayFailed: code :" + componentError.getErrorCode() + ", message :" + componentError.getMessage());
                    }
                    mMaticooNativeAd.onAdVideoError(tpError);
                }
            }

        });
        mNativeAdLoader = builder.build();
        Log.i(TAG, "NativeAdLoader.loadAd: " + mPlacementId);
        // With a bid payload the loader is asked to load that payload; otherwise a plain request
        // goes out.
        if (!TextUtils.isEmpty(payload)) {
            mNativeAdLoader.loadAd(payload);
        } else {
            mNativeAdLoader.loadAd();
        }
    }

    @Override
    public void clean() {
        if (mNativeAd != null) {
            mNativeAd.destroy();
            mNativeAd = null;
        }
        if (mNativeAdLoader != null) {
            mNativeAdLoader.destroy();
            mNativeAdLoader = null;
        }
    }

    @Override
    public String getNetworkName() {
        return TextUtils.isEmpty(mName) ? "zMaticoo" : mName;
    }

    @Override
    public String getNetworkVersion() {
        return MaticooAds.getSDKVersion();
    }

    @Override
    public void getBiddingToken(final Context context, final Map<String, String> localExtras, Map<String, Object> serverExtras, final TPBaseAdapter.OnS2STokenListener onS2STokenListener) {
        if (localExtras != null && localExtras.size() > 0) {
            mPlacementId = localExtras.get("placementId");
        }

        MaticooInitManager.getInstance().setInitState("2");
        MaticooInitManager.getInstance().initSDK(context, serverExtras, localExtras, new TPInitMediation.InitCallback() {

            @Override
            public void onSuccess() {
                // One timestamp feeds both the token request and the "time_stamp" entry, so the
                // listener receives the same time the token was built with.
                long timestamp = System.currentTimeMillis();
                String bidderToken = MaticooAds.getBiddingToken(mPlacementId, timestamp);
                Log.i(TAG, "biddingToken: " + bidderToken);

                Map<String, Object> timeMap = new HashMap<>();
                timeMap.put("time_stamp", timestamp);
                if (onS2STokenListener != null) {
                    onS2STokenListener.onTokenResult(bidderToken, timeMap);
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                // An init failure yields an empty token and a null extra map rather than an error.
                if (onS2STokenListener != null) {
                    onS2STokenListener.onTokenResult("", null);
                }
            }
        });
    }

}
