package com.unity3d.mediation;

/** Stand-in for the LevelPlay SDK (an ad service, not rebuilt here). */
public interface LevelPlayInitListener {
    void onInitSuccess(LevelPlayConfiguration configuration);

    void onInitFailed(LevelPlayInitError error);
}
