package com.unity3d.mediation;

/** Stand-in for the LevelPlay SDK (an ad service, not rebuilt here): the shown ad's network and the revenue of one impression. */
public class LevelPlayAdInfo {

    public String getAdNetwork() {
        return "LevelPlay stand-in";
    }

    public Double getRevenue() {
        return 0.0012;
    }

    @Override
    public String toString() {
        return "LevelPlayAdInfo{adNetwork=" + getAdNetwork() + ", revenue=" + getRevenue() + "}";
    }
}
