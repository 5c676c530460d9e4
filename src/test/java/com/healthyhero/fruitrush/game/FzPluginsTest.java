/*
 * Checks FzPlugins end to end through a Page: each test starts its own MainActivity, calls actions
 * through Cordova's bridge and asserts on the window events, answers, Singular revenue lines and
 * log lines that result. Page.events() returns only events fired since its previous call, so each
 * assertion covers just the steps before it, while revenue reports build up over the whole test.
 */
package com.healthyhero.fruitrush.game;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Process;

import com.fz.plugins.FzPlugins;

import org.apache.cordova.engine.SystemWebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class FzPluginsTest {

    /**
     * Reflection reads these plug-in fields by name: a rewarded and an interstitial ad object for
     * each of three SDKs.
     */
    private static final List<String> AD_OBJECTS = asList("adReward04", "adInsert04", "tuRewardAd04", "tuInterstitial04", "lpRewardAd04", "lpInterstitial04");
    /**
     * A completed rewarded show fires this event, then REWARD_HIDDEN; an interstitial show fires
     * only INTER_HIDDEN.
     */
    private static final String REWARD = "OnRewardedAdReceivedRewardEvent {\"rewardLabel\":\"\",\"rewardAmount\":0}";
    private static final String REWARD_HIDDEN = "OnRewardedAdHiddenEvent {}";
    private static final String INTER_HIDDEN = "OnInterstitialHiddenEvent {}";

    private static FzPlugins plugin(Page page) {
        SystemWebView webView = page.activity.findViewById(100);
        // View id 100 is the web view Page also uses; the plug-in is looked up by its service
        // name.
        return (FzPlugins) webView.getCordovaWebView().getPluginManager().getPlugin("FzPlugins");
    }

    @Test
    public void startCreatesEverySdksAdObjectsInTheMainProcess() throws Exception {
        FzPlugins plugin = plugin(new Page());
        for (String field : AD_OBJECTS) {
            assertNotNull(field, ReflectionHelpers.getField(plugin, field));
        }
    }

    @Test
    public void anotherProcessGetsADataDirectorySuffixAndStartsNoSdk() throws Exception {
        // The only running process has this test's pid and a :remote name, so the plug-in sees
        // itself outside the main process.
        ActivityManager.RunningAppProcessInfo remote = new ActivityManager.RunningAppProcessInfo();
        remote.processName = "com.healthyhero.fruitrush.game:remote";
        remote.pid = Process.myPid();
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(remote));

        Page page = new Page();

        // There the WebView data directory suffix becomes the full process name and no ad object
        // is made.
        assertEquals(remote.processName, ReflectionHelpers.callStaticMethod(Class.forName("android.webkit.WebViewFactory"), "getDataDirectorySuffix"));
        for (String field : AD_OBJECTS) {
            assertNull(field, ReflectionHelpers.getField(plugin(page), field));
        }
        // Loads fire nothing and the show fails, so exactly one event reaches the page.
        page.exec("loadRewardAd");
        page.exec("loadInterAd");
        page.exec("rewardAdShow");
        assertEquals(asList("OnRewardedAdFailedToDisplayEvent {}"), page.events());
    }

    @Test
    public void getLocalDataAnswersTheDefaultLocale() throws Exception {
        Page page = new Page();
        Locale.setDefault(new Locale("pt", "BR"));
        // S01 is Cordova's prefix for a successful result with no kept callback, and FzPlugins1 is
        // this Page's first callback id.
        assertTrue(page.exec("getLocalData").endsWith(" S01 FzPlugins1 {\"language\":\"pt\",\"country\":\"BR\"}"));
        Locale.setDefault(new Locale("fr"));
        // A locale without a country gives an empty country string.
        assertTrue(page.exec("getLocalData").endsWith("{\"language\":\"fr\",\"country\":\"\"}"));
        assertEquals(emptyList(), page.events());
    }

    @Test
    public void rewardedAdsShowTradPlusThenThinkUpThenLevelPlayAndReportRevenue() throws Exception {
        Page page = new Page();
        page.exec("rewardAdShow");
        assertEquals(asList("OnRewardedAdFailedToDisplayEvent {}"), page.events());

        // A load readies one rewarded ad per SDK; each later show spends the next one, TradPlus,
        // then ThinkUp, then LevelPlay.
        page.exec("loadRewardAd");
        assertEquals(emptyList(), page.events());
        page.exec("rewardAdShow");
        assertEquals(asList(REWARD, REWARD_HIDDEN), page.events());
        assertEquals(asList("TradPlus stand-in USD 0.0025"), Page.revenueReports());
        page.exec("rewardAdShow");
        assertEquals(asList(REWARD, REWARD_HIDDEN), page.events());
        page.exec("rewardAdShow");
        assertEquals(asList(REWARD, REWARD_HIDDEN), page.events());
        // ThinkUp's 0.0018 is its eCPM of 1.8 divided by 1000.
        assertEquals(asList("TradPlus stand-in USD 0.0025", "ThinkUp stand-in USD 0.0018", "LevelPlay stand-in USD 0.0012"), Page.revenueReports());

        // With all three spent, the fourth show fails like the first.
        page.exec("rewardAdShow");
        assertEquals(asList("OnRewardedAdFailedToDisplayEvent {}"), page.events());
    }

    @Test
    public void interstitialsShowTradPlusThenThinkUpThenLevelPlayAndReportRevenue() throws Exception {
        Page page = new Page();
        // A failed interstitial show, unlike a rewarded one, fires no event.
        page.exec("insertAdShow");
        assertEquals(emptyList(), page.events());

        page.exec("loadInterAd");
        page.exec("insertAdShow");
        page.exec("insertAdShow");
        page.exec("insertAdShow");
        assertEquals(asList(INTER_HIDDEN, INTER_HIDDEN, INTER_HIDDEN), page.events());
        assertEquals(asList("TradPlus stand-in USD 0.0025", "ThinkUp stand-in USD 0.0018", "LevelPlay stand-in USD 0.0012"), Page.revenueReports());

        page.exec("insertAdShow");
        assertEquals(emptyList(), page.events());
    }

    @Test
    public void loadsWithoutNetworkFailOncePerSdk() throws Exception {
        Page page = new Page();
        Context context = RuntimeEnvironment.getApplication();
        // Without an active network each SDK fails its load on its own, giving three identical
        // events per ad type.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        page.exec("loadRewardAd");
        assertEquals(Collections.nCopies(3, "OnRewardedAdLoadFailedEvent {}"), page.events());
        page.exec("loadInterAd");
        assertEquals(Collections.nCopies(3, "OnInterstitialLoadFailedEvent {}"), page.events());
    }

    @Test
    public void revenueOfZeroOrBelowIsDroppedWithAWarning() throws Exception {
        FzPlugins plugin = plugin(new Page());
        // Zero and negative revenue never reach Singular; each logs one warning under AdRevenue.
        plugin.reportAdRevenue("network", "USD", 0);
        plugin.reportAdRevenue("network", "USD", -0.5);
        assertEquals(emptyList(), Page.revenueReports());
        assertEquals(2, ShadowLog.getLogsForTag("AdRevenue").size());
    }

    @Test
    public void anotherActionOnlyLogs() throws Exception {
        Page page = new Page();
        // An unknown action gets no answer and no event, only a log line ending with its name.
        String answers = page.exec("unknownAction");
        assertTrue(answers == null || answers.isEmpty());
        assertEquals(emptyList(), page.events());
        assertTrue(ShadowLog.getLogsForTag("FzPlugins").stream().anyMatch(log -> log.msg.endsWith("action isunknownAction")));
    }
}
