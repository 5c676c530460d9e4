/*
 * Privacy is set before the adapter is created, and every load extra the adapter reads is given,
 * so the printout shows each option at work; SDK log lines stream to standard output beside the
 * final summary.
 */
package com.tradplus.ads.maticoo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tradplus.ads.base.adapter.nativead.TPNativeAdView;
import com.tradplus.ads.base.adapter.nativead.TPNativeAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * The start of the zMaticoo adapter. It does TradPlus's part and no more: loads the adapter by
 * class name, renders the native ad it gets, clicks it, asks for a bidding token and cleans up,
 * printing what came back. Run it with: mvn -B -ntp test -Dtest=TradPlusExample
 */
@RunWith(RobolectricTestRunner.class)
public class TradPlusExample {

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        Recorder tradPlus = new Recorder();

        Map<String, Object> privacy = new HashMap<>();
        privacy.put("GDPR", true);
        privacy.put("CCPA", false);
        privacy.put("COPPA", false);
        MaticooInitManager.getInstance().suportGDPR(context, privacy);

        TPNativeAdapter adapter = (TPNativeAdapter) Class.forName("com.tradplus.ads.maticoo.MaticooNative").getDeclaredConstructor().newInstance();
        adapter.setLoadAdapterListener(tradPlus);
        Map<String, String> localExtras = new HashMap<>();
        localExtras.put("AppKey", "example-app-key");
        localExtras.put("placementId", "example-native-placement");
        localExtras.put("name", "zMaticoo");
        // video_mute 0 starts the video unmuted, and need_down_load_img true makes the adapter ask
        // TradPlus to download the icon and main image.
        localExtras.put("video_mute", "0");
        localExtras.put("Bidding-Payload", "example-bid-payload");
        Map<String, Object> serviceExtras = new HashMap<>();
        serviceExtras.put("need_down_load_img", "true");
        adapter.loadCustomAd(context, serviceExtras, localExtras);
        // The SDK's init and load answers arrive only once the main looper idles.
        shadowOf(Looper.getMainLooper()).idle();

        // tradPlus.ad is set only by a successful load, so a failed one would stop the example
        // here with a NullPointerException.
        TPNativeAdView assets = tradPlus.ad.getTPNativeView();
        LinearLayout adView = new LinearLayout(context);
        ImageView icon = new ImageView(context);
        icon.setImageDrawable(assets.getIconImage());
        TextView title = new TextView(context);
        title.setText(assets.getTitle());
        TextView body = new TextView(context);
        body.setText(assets.getSubTitle());
        Button callToAction = new Button(context);
        callToAction.setText(assets.getCallToAction());
        FrameLayout adChoices = new FrameLayout(context);
        // The adapter places its AdChoices view inside the view tagged tp_adchoices.
        adChoices.setTag("tp_adchoices");
        for (android.view.View view : Arrays.asList(icon, title, body, assets.getMediaView(), callToAction, adChoices)) {
            adView.addView(view);
        }
        tradPlus.ad.setShowListener(tradPlus);
        // Only the call-to-action button is registered as clickable; idling lets the show events
        // arrive before the click.
        tradPlus.ad.registerClickView(adView, new ArrayList<>(Arrays.asList(callToAction)));
        shadowOf(Looper.getMainLooper()).idle();
        callToAction.performClick();

        // The token request reuses the load's local extras, so it is for the same app key and
        // placement.
        adapter.getBiddingToken(context, localExtras, serviceExtras, tradPlus);
        adapter.clean();

        // getChildAt(0) is the AdChoicesView the adapter added during registration.
        System.out.println("TradPlus rendered: " + title.getText() + " | " + body.getText() + " | [" + callToAction.getText() + "]"
                + " | icon " + assets.getIconImageUrl() + " | image " + assets.getMainImageUrl()
                + " | AdChoices " + adChoices.getChildAt(0).getClass().getSimpleName());
        System.out.println("TradPlus heard: " + tradPlus.events);
        System.out.println("TradPlus network: " + adapter.getNetworkName() + " " + adapter.getNetworkVersion());
    }
}
