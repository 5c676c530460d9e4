package com.zmaticoo.sdk.ads.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;

/** Stand-in for the zMaticoo SDK (an ad service, not rebuilt here): an image and where it is served from. */
public class AdImage {
    private final Drawable drawable;
    private final Uri uri;

    AdImage(Drawable drawable, Uri uri) {
        this.drawable = drawable;
        this.uri = uri;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public Uri getUri() {
        return uri;
    }
}
