package com.unity3d.mediation;

/** Stand-in for the LevelPlay SDK (an ad service, not rebuilt here): why a load failed. */
public class LevelPlayAdError {
    private final String errorMessage;

    public LevelPlayAdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
