package com.zmaticoo.sdk.ads.nativead;

import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.zmaticoo.sdk.base.common.MaticooIds;
import com.zmaticoo.sdk.flow.model.ComponentError;

import java.util.Collections;
import java.util.List;

import standin.AdUnit;

/**
 * Stand-in for the zMaticoo SDK (an ad service, not rebuilt here): a plain test creative made from
 * its placement. Binding it makes the click views report clicks, reports the display and plays
 * the video; a destroyed ad fails to display.
 */
public class NativeAd {
    private final MaticooIds ids;
    private final String placementId;
    private final NativeAdListener listener;
    private final AdImage icon;
    private final AdImage image;
    private final MediaContent mediaContent = new MediaContent();
    private boolean destroyed;

    NativeAd(MaticooIds ids, String placementId, NativeAdListener listener) {
        this.ids = ids;
        this.placementId = placementId;
        this.listener = listener;
        // Icon and image are solid colors with URLs under the reserved .invalid domain, so nothing
        // can be fetched from them.
        String base = "https://ads.invalid/" + Uri.encode(placementId) + "/";
        icon = new AdImage(new ColorDrawable(0xFF2E7D32), Uri.parse(base + "icon.png"));
        image = new AdImage(new ColorDrawable(0xFF1565C0), Uri.parse(base + "image.png"));
    }

    /**
     * Headline, body, call to action and advertiser are fixed text built from the placement, not a
     * served creative.
     */
    public String getHeadline() {
        return "Test ad of " + placementId;
    }

    public String getBody() {
        return "A test creative for placement " + placementId;
    }

    public String getCallToAction() {
        return "Open";
    }

    public String getAdvertiser() {
        return "zMaticoo stand-in";
    }

    public AdImage getIcon() {
        return icon;
    }

    public List<AdImage> getImages() {
        return Collections.singletonList(image);
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public void bindViews(ViewGroup adView, MediaView mediaView, List<View> clickViews) {
        if (destroyed) {
            AdUnit.post(() -> listener.onAdDisplayFailed(ids, new ComponentError(3001, "the ad was destroyed")));
            return;
        }
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(clicked -> listener.onAdClicked(ids));
            }
        }
        AdUnit.post(() -> {
            listener.onAdDisplayed(ids);
            mediaContent.getVideoController().play();
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
