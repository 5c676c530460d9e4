package com.thinkup.core.api;

/** Stand-in for the ThinkUp SDK (an ad service, not rebuilt here): the shown ad's network and eCPM. */
public class TUAdInfo {

    public String getNetworkName() {
        return "ThinkUp stand-in";
    }

    public double getEcpm() {
        return 1.8;
    }

    @Override
    public String toString() {
        return "TUAdInfo{network=" + getNetworkName() + ", ecpm=" + getEcpm() + "}";
    }
}
