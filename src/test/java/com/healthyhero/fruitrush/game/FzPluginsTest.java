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

    private static final List<String> AD_OBJECTS = asList("adReward04", "adInsert04", "tuRewardAd04", "tuInterstitial04", "lpRewardAd04", "lpInterstitial04");
    private static final String REWARD = "OnRewardedAdReceivedRewardEvent {\"rewardLabel\":\"\",\"rewardAmount\":0}";
    private static final String REWARD_HIDDEN = "OnRewardedAdHiddenEvent {}";
    private static final String INTER_HIDDEN = "OnInterstitialHiddenEvent {}";

    private static FzPlugins plugin(Page page) {
        SystemWebView webView = page.activity.findViewById(100);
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
    public void getLocalDataAnswersTheDefaultLocale() throws Exception {
        Page page = new Page();
        Locale.setDefault(new Locale("pt", "BR"));
        assertTrue(page.exec("getLocalData").endsWith(" S01 FzPlugins1 {\"language\":\"pt\",\"country\":\"BR\"}"));
        Locale.setDefault(new Locale("fr"));
        assertTrue(page.exec("getLocalData").endsWith("{\"language\":\"fr\",\"country\":\"\"}"));
        assertEquals(emptyList(), page.events());
    }

}
