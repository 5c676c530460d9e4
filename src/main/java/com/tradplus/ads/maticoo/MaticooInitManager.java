/*
 * Initialises the Maticoo SDK for the TradPlus adapters and forwards privacy settings to it.
 * getInstance hands out one shared manager, so appKey and mName persist between calls from every
 * adapter that uses it. initSDK reads the key from localExtras and first checks the base class
 * init state. If none of those checks ends the call, it builds an InitConfiguration whose SDK
 * callbacks report back through sendResult. suportGDPR maps TCF consent, fallback consent, CCPA
 * and COPPA entries onto MaticooAds setters.
 */
package com.tradplus.ads.maticoo;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.maticoo.sdk.InitConfiguration;
import com.maticoo.sdk.core.MaticooAds;
import com.tradplus.ads.base.adapter.TPInitMediation;
import com.tradplus.ads.base.util.TestDeviceUtil;
import com.zmaticoo.sdk.flow.model.ComponentError;

import java.util.HashMap;
import java.util.Map;

public class MaticooInitManager extends TPInitMediation {

    private static final String TAG = "zMaticoo";
    /**
     * Created lazily under the class lock in getInstance; the adapters shown reach the manager
     * only through that method.
     */
    private static MaticooInitManager sInstance;
    /**
     * Overwritten only when localExtras is non-empty, so a later call with empty extras reuses the
     * previous key; a missing "AppKey" entry leaves it null.
     */
    private String appKey;
    private String mName;

    public static synchronized MaticooInitManager getInstance() {
        if (sInstance == null) {
            sInstance = new MaticooInitManager();
        }
        return sInstance;
    }

    @Override
    public void initSDK(Context context, Map<String, Object> serviceExtras, Map<String, String> localExtras, final InitCallback initCallback) {
        if (localExtras != null && localExtras.size() > 0) {
            appKey = localExtras.get("AppKey");
            if (localExtras.containsKey("name")) {
                mName = localExtras.get("name");
            }
        }
        // For an already-initialised key, success goes straight to this caller without touching
        // the SDK.
        if (isInited(appKey)) {
            initCallback.onSuccess();
            return;
        }

        // When hasInit returns true, this method returns without calling initCallback itself.
        if (hasInit(appKey, initCallback)) {
            return;
        }

        // If the SDK is already up from an earlier path, the result is delivered through
        // sendResult, the same route the SDK callbacks below use, rather than through initCallback
        // directly.
        if (MaticooAds.isInit()) {
            sendResult(appKey, true);
            return;
        }

        // SDK logging is switched on only when the test-device check asks for it.
        boolean hasTestDevice = TestDeviceUtil.getInstance().isNeedTestDevice();

        InitConfiguration config = new InitConfiguration.Builder()
                .appKey(appKey)
                .localExtra(getParameters())
                .logEnable(hasTestDevice)
                .build();

        MaticooAds.init(config, new com.maticoo.sdk.core.InitCallback() {
            @Override
            public void onSuccess() {
                Log.i(TAG, "onSuccess: ");
                sendResult(appKey, true);
            }

            @Override
            public void onError(ComponentError error) {
                Log.i(TAG, "onError: ");
                if (error != null) {
                    int errorCode = error.getErrorCode();
                    String message = error.getMessage();
                    // The numeric code becomes a string by concatenation, e.g. 2001 is reported as
                    // "2001".
                    sendResult(appKey, false, errorCode + "", message);
                } else {
                    // A null error still reports failure, with an empty code.
                    sendResult(appKey, false, "", "Unspecified error.");
                }
            }
        });
    }

    /**
     * Builds a new one-entry map on each call that tags requests with the mediation name. initSDK
     * passes it to the init configuration, and MaticooNative.requestAd passes it to the native ad
     * options.
     */
    public Map<String, Object> getParameters() {
        Map<String, Object> localExtraMap = new HashMap<>();
        localExtraMap.put("mediation", "TradPlus");
        Log.i(TAG, "setlocalExtra: " + "mediation :: TRADPLUS");
        return localExtraMap;
    }

    /**
     * Applies TCF consent when "IABTCF_gdprApplies" is present and then returns false, so the
     * caller skips its fallback; it returns true when that key is absent. Consent is true only
     * when the vendor string has at least 803 characters and the one at zero-based index 802 is
     * "1". A missing, empty or shorter string gives false. The consent is sent to the SDK only
     * when gdprApplies equals 1.
     */
    private boolean setGoogleUMP(Context context, Map<String, Object> mDataMap) {
        if (mDataMap.containsKey("IABTCF_gdprApplies")) {
            int gdprApplies = (int) mDataMap.get("IABTCF_gdprApplies");
            boolean consent;
            if (mDataMap.containsKey("IABTCF_VendorConsents")) {
                String vendorConsent = (String) mDataMap.get("IABTCF_VendorConsents");
                if (!TextUtils.isEmpty(vendorConsent)) {
                    // Consent bit for this vendor sits at position 803 of the TCF vendor string
                    if (vendorConsent.length() >= 803) {
                        consent = String.valueOf(vendorConsent.charAt(802)).equals("1");
                        Log.i("privacylaws", "zMaticoo vendorConsent: " + consent);
                    } else {
                        Log.i("privacylaws", "zMaticoo vendorConsent is Empty or length < 803");
                        consent = false;
                    }
                } else {
                    consent = false;
                }
            } else {
                consent = false;
            }

            if (gdprApplies == 1) {
                MaticooAds.setGDPRConsent(consent);
            }
            return false;
        }
        return true;
    }

    @Override
    public void suportGDPR(Context context, Map<String, Object> mDataMap) {
        if (mDataMap != null && mDataMap.size() > 0) {
            // The generic consent from updateUserConsent is used only when no TCF entry exists; a
            // null result leaves the SDK setting untouched.
            if (setGoogleUMP(context, mDataMap)) {
                Boolean gdprConsent = updateUserConsent(mDataMap);
                if (gdprConsent != null) {
                    MaticooAds.setGDPRConsent(gdprConsent);
                }
            }
        }

        if (mDataMap != null && mDataMap.containsKey("CCPA")) {
            // A true CCPA flag maps to do-not-track status 1, and false maps to 0.
            boolean CCPA = (boolean) mDataMap.get("CCPA");
            int status = CCPA ? 1 : 0;
            Log.i("privacylaws", "ccpa: " + CCPA);
            MaticooAds.setDoNotTrackStatus(context, status);
        }
        if (mDataMap != null && mDataMap.containsKey("COPPA")) {
            // COPPA uses the same mapping: true sends 1, false sends 0.
            boolean COPPA = (boolean) mDataMap.get("COPPA");
            int status = COPPA ? 1 : 0;
            Log.i("privacylaws", "coppa: " + COPPA);
            MaticooAds.setCoppa(context, status);
        }
    }

    @Override
    public String getNetworkVersionCode() {
        return MaticooAds.getSDKVersion();
    }

    @Override
    public String getNetworkVersionName() {
        // Falls back to "zMaticoo" when no "name" entry was supplied or it was empty.
        return TextUtils.isEmpty(mName) ? "zMaticoo" : mName;
    }
}
