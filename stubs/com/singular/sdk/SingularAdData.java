package com.singular.sdk;

/** Stand-in for the Singular SDK (an attribution service, not rebuilt here): one ad revenue report. */
public class SingularAdData {
    final String adPlatform;
    final String currency;
    final double revenue;

    public SingularAdData(String adPlatform, String currency, double revenue) {
        this.adPlatform = adPlatform;
        this.currency = currency;
        this.revenue = revenue;
    }
}
