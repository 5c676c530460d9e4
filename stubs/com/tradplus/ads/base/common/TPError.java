package com.tradplus.ads.base.common;

/** Stand-in for the TradPlus SDK (an ad service, not rebuilt here): an adapter's error for TradPlus. */
public class TPError {
    private final String errorType;
    private String errorCode;
    private String errorMessage;

    public TPError(String errorType) {
        this.errorType = errorType;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return errorType + " (code " + errorCode + ": " + errorMessage + ")";
    }
}
