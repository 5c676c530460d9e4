package com.thinkup.core.api;

/** Stand-in for the ThinkUp SDK (an ad service, not rebuilt here). */
public interface TUSDKInitListener {
    void onSuccess();

    void onFail(String error);
}
