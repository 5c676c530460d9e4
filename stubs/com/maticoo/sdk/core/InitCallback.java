package com.maticoo.sdk.core;

import com.zmaticoo.sdk.flow.model.ComponentError;

/** Stand-in for the zMaticoo SDK (an ad service, not rebuilt here). */
public interface InitCallback {
    void onSuccess();

    void onError(ComponentError error);
}
