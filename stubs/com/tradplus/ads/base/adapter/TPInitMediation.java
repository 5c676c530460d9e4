package com.tradplus.ads.base.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the TradPlus SDK (an ad service, not rebuilt here): the base of a network's init
 * manager. It keeps which keys finished init and the callbacks waiting on an init under way.
 */
public abstract class TPInitMediation {
    private final Set<String> inited = new HashSet<>();
    private final Map<String, List<InitCallback>> waiting = new HashMap<>();
    private String initState;

    public interface InitCallback {
        void onSuccess();

        void onFailed(String code, String msg);
    }

    public abstract void initSDK(Context context, Map<String, Object> serviceExtras, Map<String, String> localExtras, InitCallback initCallback);

    public abstract void suportGDPR(Context context, Map<String, Object> dataMap);

    public abstract String getNetworkVersionCode();

    public abstract String getNetworkVersionName();

    public boolean isInited(String key) {
        return inited.contains(key);
    }

    /** Records the callback; true when an init for this key is already under way. */
    public synchronized boolean hasInit(String key, InitCallback callback) {
        List<InitCallback> callbacks = waiting.get(key);
        boolean underWay = callbacks != null;
        if (!underWay) {
            callbacks = new ArrayList<>();
            waiting.put(key, callbacks);
        }
        callbacks.add(callback);
        return underWay;
    }

    public void sendResult(String key, boolean success) {
        sendResult(key, success, "", "");
    }

    /** Answers every callback waiting on this key. */
    public void sendResult(String key, boolean success, String code, String msg) {
        List<InitCallback> callbacks;
        synchronized (this) {
            if (success) {
                inited.add(key);
            }
            callbacks = waiting.remove(key);
        }
        if (callbacks != null) {
            for (InitCallback callback : callbacks) {
                if (success) {
                    callback.onSuccess();
                } else {
                    callback.onFailed(code, msg);
                }
            }
        }
    }

    /** Which caller started the init; the stand-in only keeps it. */
    public void setInitState(String initState) {
        this.initState = initState;
    }

    /** The consent the app set under "GDPR", or null. */
    public Boolean updateUserConsent(Map<String, Object> dataMap) {
        Object consent = dataMap.get("GDPR");
        return consent instanceof Boolean ? (Boolean) consent : null;
    }
}
