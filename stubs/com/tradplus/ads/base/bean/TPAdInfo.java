package com.tradplus.ads.base.bean;

/** Stand-in for the TradPlus SDK (an ad service, not rebuilt here): the shown ad's source and its eCPM, a string. */
public class TPAdInfo {
    public String adSourceName = "TradPlus stand-in";
    public String ecpm = "2.5";

    @Override
    public String toString() {
        return "TPAdInfo{adSourceName=" + adSourceName + ", ecpm=" + ecpm + "}";
    }
}
