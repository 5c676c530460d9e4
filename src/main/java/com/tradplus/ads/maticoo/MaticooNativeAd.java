/*
 * Wraps a loaded Maticoo NativeAd as a TradPlus ad. At construction it copies text, icon and main
 * image assets into a TPNativeAdView and attaches an AdChoices view and a media view. SDK video
 * callbacks reach TradPlus through mShowListener whenever one is set. So do the click, display and
 * error events that MaticooNative forwards through the public on methods. getDownloadImgUrls lists
 * image URLs for prefetching, and registerClickView later binds the real container, media view and
 * clickable views to the ad.
 */
package com.tradplus.ads.maticoo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tradplus.ads.base.adapter.nativead.TPNativeAdView;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.base.common.TPError;
import com.zmaticoo.sdk.ads.nativead.AdChoicesView;
import com.zmaticoo.sdk.ads.nativead.AdImage;
import com.zmaticoo.sdk.ads.nativead.MediaContent;
import com.zmaticoo.sdk.ads.nativead.MediaView;
import com.zmaticoo.sdk.ads.nativead.NativeAd;
import com.zmaticoo.sdk.ads.nativead.VideoController;
import com.zmaticoo.sdk.ads.nativead.VideoLifecycleCallbacks;

import java.util.ArrayList;
import java.util.List;

public class MaticooNativeAd extends TPBaseAd {

    private static final String TAG = "MaticooNative";
    private final NativeAd mNativeAd;
    /**
     * The application context, not the context passed in, is used for the AdChoices and media
     * views created in initNativeAd.
     */
    private final Context mContext;
    private TPNativeAdView mTPNativeAdView;
    /**
     * Flag that is 0 until the first video end is reported and 1 afterwards; nothing resets it.
     */
    private int onVideoEnd = 0;

    public MaticooNativeAd(Context context, NativeAd nativeAd) {
        mContext = context.getApplicationContext();
        mNativeAd = nativeAd;
        initNativeAd(nativeAd);
    }

    /**
     * Each text asset is copied only when non-empty, so absent fields stay unset on the TradPlus
     * view.
     */
    private void initNativeAd(NativeAd maticooNativeAd) {
        mTPNativeAdView = new TPNativeAdView();
        String callToAction = maticooNativeAd.getCallToAction();
        if (!TextUtils.isEmpty(callToAction)) {
            mTPNativeAdView.setCallToAction(callToAction);
        }

        String body = maticooNativeAd.getBody();
        if (!TextUtils.isEmpty(body)) {
            mTPNativeAdView.setSubTitle(body);
        }

        String headline = maticooNativeAd.getHeadline();
        if (!TextUtils.isEmpty(headline)) {
            mTPNativeAdView.setTitle(headline);
        }

        String advertiser = maticooNativeAd.getAdvertiser();
        if (!TextUtils.isEmpty(advertiser)) {
            mTPNativeAdView.setAdvertiserName(advertiser);
        }

        AdImage adImage = maticooNativeAd.getIcon();

        // Both the icon drawable and its URI are passed on when available, so either a ready
        // drawable or a URL can be used.
        if (adImage != null) {
            Drawable drawable = adImage.getDrawable();
            Log.i(TAG, "initNativeAd drawable: " + drawable);
            if (drawable != null) {
                mTPNativeAdView.setIconImage(drawable);
            }

            Uri uri = adImage.getUri();
            Log.i(TAG, "initNativeAd uri: " + uri);
            if (uri != null) {
                mTPNativeAdView.setIconImageUrl(uri.toString());
            }
        }

        // Only the first image becomes the main image, whereas getDownloadImgUrls collects every
        // image URL.
        List<AdImage> images = maticooNativeAd.getImages();
        if (images != null && !images.isEmpty()) {
            AdImage image = images.get(0);
            if (image != null) {
                Drawable imageDrawable = image.getDrawable();
                if (imageDrawable != null) {
                    mTPNativeAdView.setMainImage(imageDrawable);
                }
                Uri uri = image.getUri();
                if (uri != null) {
                    mTPNativeAdView.setMainImageUrl(uri.toString());
                }
            }
        }
        AdChoicesView adChoicesView = new AdChoicesView(mContext);
        adChoicesView.setNativeAd(mNativeAd);
        mTPNativeAdView.setAdChoiceView(adChoicesView);

        // The media view is created and attached whether or not the ad has video. The video
        // callbacks are hooked up only when the media content reports video and offers a
        // controller.
        MediaView mediaView = new MediaView(mContext);
        MediaContent mediaContent = mNativeAd.getMediaContent();
        if (mediaContent != null && mediaContent.hasVideoContent()) {
            VideoController videoController = mediaContent.getVideoController();
            if (videoController != null) {
                VideoLifecycleCallbacks videoLifecycleCallbacks = new VideoLifecycleCallbacks() {
                    @Override
                    public void onVideoStart() {
                        Log.i(TAG, "onVideoStart: ");
                        // Start is forwarded every time the SDK reports it, unlike the end event
                        // below.
                        if (mShowListener != null) {
                            mShowListener.onAdVideoStart();
                        }
                    }

                    @Override
                    public void onVideoPlay() {

                    }

                    @Override
                    public void onVideoPause() {

                    }

                    @Override
                    public void onVideoEnd() {
                        Log.i(TAG, "onVideoEnd: ");
                        // Report the video end only once
                        if (mShowListener != null) {
                            if (onVideoEnd == 0) {
                                onVideoEnd = 1;
                                mShowListener.onAdVideoEnd();
                            }
                        }
                    }

                    @Override
                    public void onVideoMute(boolean mute) {
                        Log.i(TAG, "onVideoMute: " + mute);
                    }
                };
                videoController.setVideoLifecycleCallbacks(videoLifecycleCallbacks);
            }
        }
        mTPNativeAdView.setMediaView(mediaView);
    }

    @Override
    public Object getNetworkObj() {
        return mNativeAd;
    }

    @Override
    public ArrayList<String> getDownloadImgUrls() {
        // The inherited list is cleared first so repeated calls do not pile up duplicates; an icon
        // plus two images ends with three URLs, the icon first.
        downloadImgUrls.clear();
        if (mNativeAd != null) {
            AdImage icon = mNativeAd.getIcon();
            if (icon != null) {
                if (icon.getUri() != null) {
                    downloadImgUrls.add(icon.getUri().toString());
                }
            }

            List<AdImage> mediaImages = mNativeAd.getImages();
            if (mediaImages != null) {
                for (AdImage image : mediaImages) {
                    if (image != null) {
                        Uri uri = image.getUri();
                        if (uri != null) {
                            downloadImgUrls.add(uri.toString());
                        }
                    }
                }
            }
        }
        return super.getDownloadImgUrls();
    }

    @Override
    public View getRenderView() {
        return null;
    }

    @Override
    public ViewGroup getCustomAdContainer() {
        return null;
    }

    @Override
    public List<View> getMediaViews() {
        return null;
    }

    @Override
    public void registerClickView(ViewGroup tpBaseAdView, ArrayList<View> clickViews) {
        // This error is used only when the ad or the views are missing.
        TPError tpError = new TPError("Unspecified error.");
        View mediaView = mTPNativeAdView.getMediaView();
        if (mNativeAd != null && mediaView != null && mTPNativeAdView != null) {
            // A container child tagged "tp_adchoices" has its contents replaced by a fresh
            // AdChoices view. That view is built with the container's context and sized to wrap
            // its content.
            FrameLayout tpAdChoices = tpBaseAdView.findViewWithTag("tp_adchoices");
            if (tpAdChoices != null) {
                AdChoicesView adChoicesView = new AdChoicesView(tpBaseAdView.getContext());
                adChoicesView.setNativeAd(mNativeAd);
                tpAdChoices.removeAllViews();
                tpAdChoices.addView(adChoicesView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // The media view is the MediaView created in initNativeAd, which is why the cast
            // holds.
            mNativeAd.bindViews(tpBaseAdView, (MediaView) mediaView, clickViews);
        } else {
            // Missing pieces are reported as a video error, and only if a show listener is
            // attached.
            if (mShowListener != null) {
                tpError.setErrorMessage("NativeAd == null or mTPNativeAdView == null");
                mShowListener.onAdVideoError(tpError);

            }
        }
    }

    @Override
    public int getNativeAdType() {
        return 0;
    }

    @Override
    public void clean() {
        Log.i(TAG, "clean : ");

    }

    @Override
    public TPNativeAdView getTPNativeView() {
        return mTPNativeAdView;
    }

    /**
     * Called from MaticooNative's display listener; forwarded only when a show listener is set.
     */
    public void onAdShown() {
        if (mShowListener != null) {
            mShowListener.onAdShown();
        }
    }

    public void onAdClosed() {
        if (mShowListener != null) {
            mShowListener.onAdClosed();
        }
    }


    /**
     * Called from MaticooNative when display fails, carrying that failure's code and message when
     * they exist.
     */
    public void onAdVideoError(TPError tpError) {
        if (mShowListener != null) {
            mShowListener.onAdVideoError(tpError);
        }
    }

    /**
     * Called from MaticooNative's click listener; forwarded only when a show listener is set.
     */
    public void onAdClicked() {
        if (mShowListener != null) {
            mShowListener.onAdClicked();
        }
    }
}
