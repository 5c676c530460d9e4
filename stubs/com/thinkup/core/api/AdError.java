package com.thinkup.core.api;

/** Stand-in for the ThinkUp SDK (an ad service, not rebuilt here): why a load failed. */
public class AdError {
    private final String desc;

    public AdError(String desc) {
        this.desc = desc;
    }

    public String getFullErrorInfo() {
        return "AdError: " + desc;
    }
}
