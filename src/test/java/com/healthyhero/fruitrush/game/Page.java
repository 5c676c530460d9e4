package com.healthyhero.fruitrush.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import org.apache.cordova.ExposedJsApi;
import org.apache.cordova.LOG;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The game's page under Robolectric: starts MainActivity, plays the page load, and calls plug-ins
 * through Cordova's real bridge as cordova.js does. Window events are read from Cordova's own log
 * of every loadUrl.
 */
public class Page {

    private static final Pattern EVENT = Pattern.compile(">>> loadUrl\\(javascript:cordova\\.fireWindowEvent\\('(\\w+)', (.*)\\);\\)");

    public final MainActivity activity;
    private final ExposedJsApi api;
    private final int secret;
    private int callId;
    private int eventsSeen;

    public Page() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LOG.setLogLevel(LOG.DEBUG);
        WebView webView = activity.findViewById(100);
        ShadowWebView shadow = shadowOf(webView);
        shadow.getWebViewClient().onPageStarted(webView, webView.getUrl(), null);
        shadow.getWebViewClient().onPageFinished(webView, webView.getUrl());
        JsPromptResult prompt = new JsPromptResult(result -> { });
        shadow.getWebChromeClient().onJsPrompt(webView, webView.getUrl(), "", "gap_init:0", prompt);
        secret = Integer.parseInt(prompt.getStringResult());
        api = (ExposedJsApi) shadow.getJavascriptInterface("_cordovaNative");
        idle();
    }

    /** cordova.exec(ok, fail, "FzPlugins", action, []): returns the answers Cordova queued for the page. */
    public String exec(String action) throws Exception {
        String answers = api.exec(secret, "FzPlugins", action, "FzPlugins" + ++callId, "[]");
        idle();
        return answers;
    }

    /** The window events fired since the last call, each as "Name {json}". */
    public List<String> events() {
        idle();
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CordovaWebViewImpl")) {
            Matcher event = EVENT.matcher(item.msg);
            if (event.matches()) {
                events.add(event.group(1) + " " + event.group(2));
            }
        }
        List<String> fresh = new ArrayList<>(events.subList(eventsSeen, events.size()));
        eventsSeen = events.size();
        return fresh;
    }

    /** The revenue reports that reached Singular, each as "network currency revenue". */
    public static List<String> revenueReports() {
        List<String> reports = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Singular")) {
            reports.add(item.msg.substring("adRevenue: ".length()));
        }
        return reports;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
