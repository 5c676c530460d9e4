/*
 * Holds the builder's app key, extras and log flag; only the app key has a getter, and toString
 * prints all three.
 */
package com.maticoo.sdk;

import java.util.Map;

/** Stand-in for the zMaticoo SDK (an ad service, not rebuilt here): what the SDK is started with. */
public class InitConfiguration {
    private final String appKey;
    private final Map<String, Object> localExtra;
    private final boolean logEnable;

    private InitConfiguration(Builder builder) {
        appKey = builder.appKey;
        localExtra = builder.localExtra;
        logEnable = builder.logEnable;
    }

    public String getAppKey() {
        return appKey;
    }

    @Override
    public String toString() {
        return "appKey=" + appKey + ", localExtra=" + localExtra + ", logEnable=" + logEnable;
    }

    public static class Builder {
        private String appKey;
        private Map<String, Object> localExtra;
        private boolean logEnable;

        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder localExtra(Map<String, Object> localExtra) {
            this.localExtra = localExtra;
            return this;
        }

        public Builder logEnable(boolean logEnable) {
            this.logEnable = logEnable;
            return this;
        }

        public InitConfiguration build() {
            return new InitConfiguration(this);
        }
    }
}
