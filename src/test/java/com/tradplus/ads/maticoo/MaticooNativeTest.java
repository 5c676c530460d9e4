/*
 * Tests the zMaticoo native adapter and its init manager, with a Recorder receiving everything the
 * adapter reports to TradPlus. SDK calls are read back from the log tag the SDK classes write, and
 * init and load answers arrive only once the main looper idles, so each step idles before
 * asserting. Loads take a local extras map of AppKey, placementId and optional keys, and the tests
 * trace how each key changes the SDK call, the native ad's assets, the init flow, privacy
 * settings, rendering and cleanup.
 */
package com.tradplus.ads.maticoo;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.maticoo.sdk.core.MaticooAds;
import com.tradplus.ads.base.adapter.TPInitMediation;
import com.tradplus.ads.base.adapter.nativead.TPNativeAdView;
import com.zmaticoo.sdk.ads.nativead.AdChoicesView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MaticooNativeTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void freshSdk() {
        // Resetting the manager singleton and the SDK's static init flag makes each test start
        // from an uninitialised SDK and a new manager.
        ReflectionHelpers.setStaticField(MaticooInitManager.class, "sInstance", null);
        ReflectionHelpers.setStaticField(MaticooAds.class, "inited", false);
    }

    /**
     * Pairs up alternating key and value arguments; an odd count throws
     * ArrayIndexOutOfBoundsException on the last key.
     */
    private static Map<String, String> extras(String... pairs) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /**
     * Every line the SDK classes logged in this test, in order; tests filter it by a prefix such
     * as init or loadAd.
     */
    private static List<String> sdkLog() {
        return ShadowLog.getLogsForTag("zMaticoo stand-in").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Registers a fresh Recorder, loads, and idles so the init and load answers have arrived
     * before it returns.
     */
    private Recorder load(MaticooNative adapter, Map<String, String> localExtras, Map<String, Object> serviceExtras) {
        Recorder tradPlus = new Recorder();
        adapter.setLoadAdapterListener(tradPlus);
        adapter.loadCustomAd(context, serviceExtras, localExtras);
        idle();
        return tradPlus;
    }

    private Recorder load(String... localExtras) {
        return load(new MaticooNative(), extras(localExtras), null);
    }

    @Test
    public void loadHandsOnANativeAdWithTheCreativesAssets() {
        // All assets come from placement p1, and both images are already drawables as well as
        // URLs.
        Recorder tradPlus = load("AppKey", "key", "placementId", "p1");
        assertEquals(asList("loaded"), tradPlus.events);
        TPNativeAdView assets = tradPlus.ad.getTPNativeView();
        assertEquals("Test ad of p1", assets.getTitle());
        assertEquals("A test creative for placement p1", assets.getSubTitle());
        assertEquals("Open", assets.getCallToAction());
        assertEquals("zMaticoo stand-in", assets.getAdvertiserName());
        assertEquals("https://ads.invalid/p1/icon.png", assets.getIconImageUrl());
        assertEquals("https://ads.invalid/p1/image.png", assets.getMainImageUrl());
        assertTrue(assets.getIconImage() != null && assets.getMainImage() != null);
    }

    @Test
    public void loadFailuresCarryTheirReason() {
        // Each failure carries its own cause: no extras at all is a configuration error with no
        // code, an empty app key fails init with 1001, and an empty placement id fails the load
        // with 2001.
        assertEquals(asList("load failed: Native Network or Custom Event adapter was configured incorrectly. (code null: null)"),
                load(new MaticooNative(), new HashMap<>(), null).events);
        assertEquals(asList("load failed: Third-party network SDK failed to init (code 1001: app key is empty)"),
                load("AppKey", "", "placementId", "p1").events);
        assertEquals(asList("load failed: Third-party network failed to provide an ad. (code 2001: placement id is empty)"),
                load("AppKey", "key", "placementId", "").events);
    }

    @Test
    public void withoutALoadListenerNothingIsAskedOfTheSdk() {
        // With no load listener set, the SDK is never called, not even to init.
        new MaticooNative().loadCustomAd(context, null, extras("AppKey", "key", "placementId", "p1"));
        idle();
        assertEquals(emptyList(), sdkLog());
    }

    @Test
    public void loadOptionsFollowTheExtras() {
        // Bidding-Payload is passed through as the payload; video_mute of 0 starts unmuted, while
        // 1 or no key starts muted.
        load("AppKey", "key", "placementId", "p1", "Bidding-Payload", "bid", "video_mute", "0");
        load("AppKey", "key", "placementId", "p2", "video_mute", "1");
        load("AppKey", "key", "placementId", "p3");
        List<String> loads = sdkLog().stream().filter(line -> line.startsWith("loadAd")).collect(Collectors.toList());
        assertTrue(loads.get(0), loads.get(0).contains("payload=bid, startMuted=false"));
        assertTrue(loads.get(1), loads.get(1).contains("payload=null, startMuted=true"));
        assertTrue(loads.get(2), loads.get(2).contains("payload=null, startMuted=true"));
    }

    @Test
    public void onlyNeedDownLoadImgTrueAsksForTheImagesIconFirst() {
        Map<String, Object> service = new HashMap<>();
        // Only the string true in service extras makes the adapter ask TradPlus to download
        // images, icon URL first; false logs nothing under the TradPlus tag.
        service.put("need_down_load_img", "false");
        load(new MaticooNative(), extras("AppKey", "key", "placementId", "p1"), service);
        assertEquals(emptyList(), ShadowLog.getLogsForTag("TradPlus"));

        service.put("need_down_load_img", "true");
        Recorder tradPlus = load(new MaticooNative(), extras("AppKey", "key", "placementId", "p1"), service);
        List<String> urls = asList("https://ads.invalid/p1/icon.png", "https://ads.invalid/p1/image.png");
        assertEquals("download images: " + urls, ShadowLog.getLogsForTag("TradPlus").get(0).msg);
        assertEquals(urls, tradPlus.ad.getDownloadImgUrls());
    }

    @Test
    public void initRunsOnceAndAnswersEveryCaller() {
        List<String> answers = new ArrayList<>();
        TPInitMediation.InitCallback callback = new TPInitMediation.InitCallback() {
            @Override
            public void onSuccess() {
                answers.add("success");
            }

            @Override
            public void onFailed(String code, String msg) {
                answers.add(code);
            }
        };
        MaticooInitManager manager = MaticooInitManager.getInstance();
        // Two calls made before the init answers are both held and both answered once it succeeds;
        // a call after success is answered at once without idling, and the SDK inits only once.
        manager.initSDK(context, null, extras("AppKey", "key"), callback);
        manager.initSDK(context, null, extras("AppKey", "key"), callback);
        assertEquals(emptyList(), answers);
        idle();
        assertEquals(asList("success", "success"), answers);
        manager.initSDK(context, null, extras("AppKey", "key"), callback);
        assertEquals(3, answers.size());
        assertEquals(1, sdkLog().stream().filter(line -> line.startsWith("init")).count());
    }

    @Test
    public void anSdkStartedElsewhereIsRecordedWithoutASecondInit() {
        // The SDK already reports itself as started, so the load goes ahead with no init call.
        ReflectionHelpers.setStaticField(MaticooAds.class, "inited", true);
        Recorder tradPlus = load("AppKey", "key", "placementId", "p1");
        assertEquals(asList("loaded"), tradPlus.events);
        assertTrue(sdkLog().stream().noneMatch(line -> line.startsWith("init")));
    }

    @Test
    public void biddingTokenComesWithItsTimeStampOrEmptyOnInitFailure() {
        Recorder tradPlus = new Recorder();
        new MaticooNative().getBiddingToken(context, extras("AppKey", "key", "placementId", "p1"), null, tradPlus);
        idle();
        // The token extras carry the time stamp the token was made with, so the token can be
        // rebuilt from placement and time stamp.
        long timestamp = (long) tradPlus.tokenExtras.get("time_stamp");
        assertEquals(MaticooAds.getBiddingToken("p1", timestamp), tradPlus.token);

        freshSdk();
        // After a reset, an empty app key fails init and the token answer is an empty string with
        // null extras.
        new MaticooNative().getBiddingToken(context, extras("AppKey", "", "placementId", "p1"), null, tradPlus);
        idle();
        assertEquals("", tradPlus.token);
        assertNull(tradPlus.tokenExtras);
    }

    private static List<String> privacy(Object... pairs) {
        // Clears the log first, so it returns only the SDK lines from this one privacy call.
        ShadowLog.clear();
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        MaticooInitManager.getInstance().suportGDPR(RuntimeEnvironment.getApplication(), map);
        return sdkLog();
    }

    @Test
    public void privacyFollowsTcfKeysElseTheAppsConsent() {
        char[] vendors = new char[803];
        java.util.Arrays.fill(vendors, '0');
        vendors[802] = '1';
        String consenting = new String(vendors);
        // When IABTCF_gdprApplies is 1 the vendor string decides, overriding the GDPR key;
        // dropping one character leaves 802 characters, too short to reach index 802, so consent
        // is false.
        assertEquals(asList("setGDPRConsent: true"), privacy("IABTCF_gdprApplies", 1, "IABTCF_VendorConsents", consenting, "GDPR", false));
        assertEquals(asList("setGDPRConsent: false"), privacy("IABTCF_gdprApplies", 1, "IABTCF_VendorConsents", consenting.substring(1)));
        // gdprApplies 0 sets no consent even with GDPR true; without TCF keys GDPR is used, CCPA
        // true maps to do-not-track 1, COPPA false to 0, and a null map sets nothing.
        assertEquals(emptyList(), privacy("IABTCF_gdprApplies", 0, "IABTCF_VendorConsents", consenting, "GDPR", true));
        assertEquals(asList("setGDPRConsent: true"), privacy("GDPR", true));
        assertEquals(asList("setDoNotTrackStatus: 1", "setCoppa: 0"), privacy("CCPA", true, "COPPA", false));
        ShadowLog.clear();
        MaticooInitManager.getInstance().suportGDPR(context, null);
        assertEquals(emptyList(), sdkLog());
    }

    @Test
    public void renderBindsTheViewsAndPassesEventsOn() {
        MaticooNative adapter = new MaticooNative();
        Recorder tradPlus = load(adapter, extras("AppKey", "key", "placementId", "p1"), null);
        LinearLayout adView = new LinearLayout(context);
        FrameLayout adChoices = new FrameLayout(context);
        adChoices.setTag("tp_adchoices");
        adView.addView(adChoices);
        Button button = new Button(context);
        ArrayList<View> clickViews = new ArrayList<>(asList(button));
        // The Recorder also takes the show events, so load and show events end up in one list.
        tradPlus.ad.setShowListener(tradPlus);

        // Registering twice still leaves a single AdChoices view in the tp_adchoices container,
        // yet shown and video start are reported for each registration and one click gives one
        // clicked.
        tradPlus.ad.registerClickView(adView, clickViews);
        tradPlus.ad.registerClickView(adView, clickViews);
        idle();
        button.performClick();
        assertEquals(1, adChoices.getChildCount());
        assertTrue(adChoices.getChildAt(0) instanceof AdChoicesView);
        assertEquals(asList("loaded", "shown", "video start", "video end", "shown", "video start", "clicked"), tradPlus.events);

        // clean runs twice without error; a later registration finds the ad destroyed and reports
        // a video error with code 3001 instead of showing.
        adapter.clean();
        adapter.clean();
        tradPlus.events.clear();
        tradPlus.ad.registerClickView(adView, clickViews);
        idle();
        assertEquals(asList("video error: Didn't find valid adv.Show Failed (code 3001: the ad was destroyed)"), tradPlus.events);
    }

    @Test
    public void networkNameIsZMaticooUnlessNamed() {
        MaticooNative adapter = new MaticooNative();
        // Before any load the name is zMaticoo; the name extra replaces it, and the manager's
        // getNetworkVersionName gives that same name.
        assertEquals("zMaticoo", adapter.getNetworkName());
        load(adapter, extras("AppKey", "key", "placementId", "p1", "name", "Partner"), null);
        assertEquals("Partner", adapter.getNetworkName());
        assertEquals(MaticooAds.getSDKVersion(), adapter.getNetworkVersion());
        assertEquals("Partner", MaticooInitManager.getInstance().getNetworkVersionName());
    }
}
