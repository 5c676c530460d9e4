package com.tradplus.ads.base.util;

/** Stand-in for the TradPlus SDK (an ad service, not rebuilt here): no test device is set up. */
public class TestDeviceUtil {
    private static final TestDeviceUtil INSTANCE = new TestDeviceUtil();

    public static TestDeviceUtil getInstance() {
        return INSTANCE;
    }

    public boolean isNeedTestDevice() {
        return false;
    }
}
