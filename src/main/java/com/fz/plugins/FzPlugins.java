/*
 * Connects page actions to three ad SDKs and answers one locale query. initialize first gives each
 * secondary process its own WebView data directory. Then, only in the process named after the
 * package, it starts TradPlus, ThinkUp and LevelPlay. Each SDK's init-success callback builds that
 * SDK's rewarded and interstitial objects into fields that stay null until then. execute sends
 * load and show actions to methods that test those fields. The SDK listeners turn load failures,
 * closes and rewards into window events and pass eCPM-scale revenue to reportAdRevenue.
 */
package com.fz.plugins;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.healthyhero.fruitrush.game.R;
import com.singular.sdk.Singular;
import com.singular.sdk.SingularAdData;
import com.thinkup.core.api.AdError;
import com.thinkup.core.api.TUAdInfo;
import com.thinkup.core.api.TUNetworkConfirmInfo;
import com.thinkup.core.api.TUSDK;
import com.thinkup.core.api.TUSDKInitListener;
import com.thinkup.interstitial.api.TUInterstitial;
import com.thinkup.interstitial.api.TUInterstitialExListener;
import com.thinkup.rewardvideo.api.TURewardVideoAd;
import com.thinkup.rewardvideo.api.TURewardVideoExListener;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.LoadAdEveryLayerListener;
import com.tradplus.ads.open.TradPlusSdk;
import com.tradplus.ads.open.interstitial.InterstitialAdListener;
import com.tradplus.ads.open.interstitial.TPInterstitial;
import com.tradplus.ads.open.reward.RewardAdListener;
import com.tradplus.ads.open.reward.TPReward;
import com.unity3d.mediation.LevelPlay;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.LevelPlayConfiguration;
import com.unity3d.mediation.LevelPlayInitError;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.LevelPlayInitRequest;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener;
import com.unity3d.mediation.rewarded.LevelPlayReward;
import com.unity3d.mediation.rewarded.LevelPlayRewardedAd;
import com.unity3d.mediation.rewarded.LevelPlayRewardedAdListener;

import java.util.List;
import java.util.Locale;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Cordova bridge that lets the page load and show rewarded and interstitial ads. Results reach
 * the page as window events through fireWindowEvent rather than through the CallbackContext. When
 * several are ready, a TradPlus ad is shown in preference to a ThinkUp one, and a ThinkUp ad in
 * preference to a LevelPlay one. Shown revenue goes to Singular.
 */
public class FzPlugins extends CordovaPlugin {

    private static final String TAG = "FzPlugins";
    private static final String PLUGIN_VARIANT = "v04";
    private static final int PLUGIN_SLOT = 4;
    /**
     * Sends a Cordova action name to its handler and always returns true, so Cordova treats every
     * action as handled, even one that matches no branch. getLocalData sits outside the else-if
     * chain, so after it runs the chain is still tested, though none of its names can match. Only
     * getLocalData answers callbackContext. The load and show handlers never touch it, and they
     * ignore the data string as well.
     */
    @Override
    public boolean execute(String action, String data, CallbackContext callbackContext) throws JSONException {

        if (action.equals("getLocalData")) {
            this.getLocalData(data, callbackContext);
        }
        if (action.equals("loadRewardAd")) {
            this.loadRewardAd(data, callbackContext);
        } else if (action.equals("rewardAdShow")) {
            this.rewardAdShow(data, callbackContext);
        } else if (action.equals("loadInterAd")) {
            this.loadInterAd(data, callbackContext);
        } else if (action.equals("insertAdShow")) {
            this.insertAdShow(data, callbackContext);
        }

        Log.i(TAG, "  execute fz plugins  and action is" + action);
        return true;
    }

    /**
     * Builds a javascript: URL that calls cordova.fireWindowEvent with the name in single quotes
     * and the JSON text as a literal second argument. For example, name OnRewardedAdHiddenEvent
     * and an empty object give cordova.fireWindowEvent('OnRewardedAdHiddenEvent', {}). The name
     * goes in unescaped, and every caller passes a fixed event name.
     */
    private void fireWindowEvent(String eventName,JSONObject data) {


        // WebView methods must be called on the UI thread, and this method is called from SDK
        // listener callbacks, so the load is posted to the activity's UI thread instead of run
        // directly.
        cordova.getActivity().runOnUiThread(() ->
        {
            webView.loadUrl("javascript:cordova.fireWindowEvent(" + "'" + eventName + "', "+data.toString()+  ");");
        });    }

        private Activity getCurrentActivity()
    {
        return cordova.getActivity();
    }


    /**
     * The only handler whose result goes back through callbackContext instead of a window event.
     * It reads the default Locale at call time, so a locale change between calls shows up in the
     * next answer. For an English/US device the result is {"language":"en","country":"US"}.
     */
    private void getLocalData(String data, CallbackContext callbackContext) {
        String language = Locale.getDefault().getLanguage(); // 获取语言代码
        String country = Locale.getDefault().getCountry(); // 获取国家代码

        JSONObject result = new JSONObject();
        try {
            result.put("language", language);
            result.put("country", country);
            // success is reached only if both puts succeed. Otherwise the page gets the plain
            // error string and no locale.
            callbackContext.success(result);
        } catch (JSONException e) {
            callbackContext.error("error");
        }
    }

    // 获取当前进程名称
    public String getProcessName(Context context) {
        int pid = android.os.Process.myPid(); // 获取当前进程ID
        android.app.ActivityManager am = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<android.app.ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
        // getRunningAppProcesses can return null. Then, as when no entry matches the pid below,
        // the name is unknown and null is returned.
        if (runningProcesses == null) {
            return null;
        }
        // Takes the name from the first entry whose pid equals this process's pid.
        for (android.app.ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
            if (processInfo.pid == pid) {
                return processInfo.processName;
            }
        }
        return null;
    }


    /**
     * Runs once when Cordova sets up the plugin, and the cordova and webView fields used later are
     * already set by then. The SDK level test comes first because setDataDirectorySuffix exists
     * only from Android 9 (API 28). On those versions a WebView data directory cannot be shared by
     * several processes, so any process whose name differs from the package literal gets a suffix
     * of its own.
     */
    @Override
    public void initialize(org.apache.cordova.CordovaInterface cordova, org.apache.cordova.CordovaWebView webView) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            String procName = getProcessName(cordova.getContext());
            if (!"com.healthyhero.fruitrush.game".equals(procName) && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                // Android requires this call before any WebView is created in the process. Using
                // the process name as the suffix keeps each secondary process in a directory of
                // its own.
                android.webkit.WebView.setDataDirectorySuffix(procName);
            }
        }
        //只在主进程中完成ad初始化和配置
        if (!isMainProcess(cordova.getActivity())) {
            return;
        }
        // The TradPlus init listener is registered before TradPlusSdk.initSdk below, so its
        // success callback is in place when init finishes. That callback is the only place
        // adReward04 and adInsert04 get built, so until it runs every TradPlus branch in the load
        // and show methods is skipped.
        TradPlusSdk.setTradPlusInitListener(new TradPlusSdk.TradPlusInitListener() {
            @Override
            public void onInitSuccess() {
                Log.i(TAG, "init onSuccess: ");

                Log.i(TAG, "initRewardVideoAd: ");
                initRewardVideoAd();
                Log.i(TAG, "initInterstitialAd: ");
                initInterstitialAd();

            }
        });

        // ThinkUp starts with the app id and key from string resources. On success it builds its
        // interstitial first, then its rewarded ad. onFail is empty, so after a failed init both
        // ThinkUp fields stay null and every load, ready test and show skips ThinkUp without
        // telling the page.
        TUSDK.init(cordova.getContext(), cordova.getContext().getString(R.string.tuAppId), cordova.getContext().getString(R.string.tuAppKey), null, new TUSDKInitListener() {
            @Override
            public void onSuccess() {

                initTuInterstitialAd();
                initTuRewardVideoAd();
            }

            @Override
            public void onFail(String s) {
            }
        });
        // Starts TradPlus with the appId resource. The listener set above receives the result.
        TradPlusSdk.initSdk(cordova.getContext(), cordova.getContext().getString(R.string.appId));

        // LevelPlay is set up from a request built on the lpAppId resource. Success builds the
        // LevelPlay rewarded ad first, then the interstitial. Failure only logs, which leaves both
        // LevelPlay fields null.
        LevelPlayInitRequest initRequest = new LevelPlayInitRequest.Builder(cordova.getContext().getString(R.string.lpAppId)).build();
        LevelPlay.init(cordova.getContext(), initRequest, new LevelPlayInitListener() {
            @Override
            public void onInitSuccess(LevelPlayConfiguration levelPlayConfiguration) {
                Log.e(TAG,"初始化成功");
                Log.i(TAG, "initRewardVideoAd: ");
                initLPRewardVideoAd();
                Log.i(TAG, "initInterstitialAd: ");
                initLPInterstitialAd();
            }

            @Override
            public void onInitFailed(LevelPlayInitError levelPlayInitError) {
                Log.e(TAG,"初始化失败");
            }
        });

    }

    /**
     * 判断是否是主进程
     */
    public boolean isMainProcess(Context application) {
        // A null context counts as the main process, so SDK setup goes ahead. Any exception thrown
        // during the process lookup counts as not main, so setup is skipped.
        if (application != null) {
            try {
                //默认情况下，进程名与包名相同，所以只需要判断当前进程名是否等于包名即可

                String name = getProcessName(application);
                // When the lookup finds no name, null is compared with the package literal and the
                // result is false. In that case initialize returns before any SDK is started.
                return "com.healthyhero.fruitrush.game".equals(name);
            } catch (Exception ex) {
                return false;
            }
        } else {
            return true;
        }
    }


    /**
     * Fires OnRewardedAdFailedToDisplayEvent and returns when no rewarded ad is ready. Otherwise a
     * ready TradPlus ad is shown before ThinkUp, then LevelPlay, and only one ad is shown per call.
     * The CallbackContext is never answered.
     */
    private void rewardAdShow(String data, CallbackContext callbackContext) {
        if (!isAdReady()){
            fireWindowEvent("OnRewardedAdFailedToDisplayEvent",new JSONObject());
            return;
        }
        // isAdReady has just returned true, so one of these branches matches unless readiness
        // changed in between. Each SDK's ready test is repeated here to pick which one shows.
        // TradPlus and ThinkUp take the activity plus a placement string, while LevelPlay takes
        // only the activity.
        if (this.adReward04 != null && this.adReward04.isReady()){
            this.adReward04.showAd(cordova.getActivity(), "reward_video_ad_show_1");
        }else if (this.tuRewardAd04 != null && tuRewardAd04.isAdReady()){
            this.tuRewardAd04.show(cordova.getActivity(), "reward_video_ad_show_1");
        }else if (this.lpRewardAd04 != null && lpRewardAd04.isAdReady()){
            this.lpRewardAd04.showAd(cordova.getActivity());
        }

    }

    /**
     * Asks every rewarded SDK whose object exists to load at once, so several can be ready
     * together and a later show picks among them. A null field means that SDK's init has not
     * succeeded, and it is skipped without any event. Failures come back later from each SDK's
     * listener as OnRewardedAdLoadFailedEvent, so one call can lead to more than one such event.
     */
    private void loadRewardAd(String data, CallbackContext callbackContext) {
        if (this.adReward04 != null){
            this.adReward04.loadAd();
        }
        if (this.tuRewardAd04 != null){
            this.tuRewardAd04.load();
        }
        if (this.lpRewardAd04 != null){
            this.lpRewardAd04.loadAd();
        }
    }

    /**
     * TradPlus interstitial. It is null until the TradPlus init callback runs initInterstitialAd.
     */
    private TPInterstitial adInsert04;

    /**
     * ThinkUp interstitial. It is null until the ThinkUp init callback runs initTuInterstitialAd.
     */
    private TUInterstitial tuInterstitial04;

    /**
     * Loads every interstitial SDK. A null object means its SDK has not finished init, and it is
     * skipped without an event.
     */
    private void loadInterAd(String data, CallbackContext callbackContext) {
        // Each SDK that fails reports OnInterstitialLoadFailedEvent through its own listener, so
        // the page can receive one failure per SDK for a single call. No event is sent for a
        // successful load, so the page learns readiness only by trying to show.
        if (this.adInsert04 != null){
            this.adInsert04.loadAd();
        }
        if (this.tuInterstitial04 != null) {
            this.tuInterstitial04.load();
        }
        if (this.lpInterstitial04 != null) {
            this.lpInterstitial04.loadAd();
        }
    }

    /**
     * Unlike rewardAdShow, this returns without firing any event when nothing is ready. When
     * several are ready, TradPlus is shown before ThinkUp, and ThinkUp before LevelPlay.
     */
    private void insertAdShow(String data, CallbackContext callbackContext) {
        if (!isInsertReady()){
            return;
        }
        // isInsertReady has just passed, so one branch normally matches. TradPlus and ThinkUp get
        // the same placement string that the rewarded show uses, while LevelPlay takes only the
        // activity.
        if (this.adInsert04 != null && adInsert04.isReady()){
            this.adInsert04.showAd(cordova.getActivity(), "reward_video_ad_show_1");
        }else if (this.tuInterstitial04 != null && tuInterstitial04.isAdReady()) {
            this.tuInterstitial04.show(cordova.getActivity(), "reward_video_ad_show_1");
        }else if (this.lpInterstitial04 != null && lpInterstitial04.isAdReady()) {
            this.lpInterstitial04.showAd(cordova.getActivity());
        }

    }

    /**
     * Uses the same order as insertAdShow: TradPlus first, then ThinkUp, then LevelPlay.
     */
    private boolean isInsertReady() {
        // Returns true as soon as one SDK reports ready. A null field counts as not ready, so
        // before any init has succeeded the answer is false.
        if (this.adInsert04 != null && adInsert04.isReady()){
            return true;
        } else if (this.tuInterstitial04 != null && tuInterstitial04.isAdReady()){
            return true;
        } else if (this.lpInterstitial04 != null && lpInterstitial04.isAdReady()){
            return true;
        }else {
            return false;
        }
    }

        /**
         * Builds the TradPlus interstitial for the InsId resource and sets two listeners. The ad
         * listener turns load failures and closes into window events and reports revenue on close.
         * The per-layer listener only logs an ad source that failed. Only the TradPlus init
         * callback calls this, so adInsert04 exists only after that init succeeds.
         */
        private void initInterstitialAd() {
        adInsert04 = new TPInterstitial(cordova.getContext(), cordova.getContext().getString(R.string.InsId));
        adInsert04.setAdListener(new InterstitialAdListener() {

            /**
             * TPInterstitial 插屏广告加载成功回调
             * Invoked when the interstitial ad is loaded.
             * */
            @Override
            public void onAdLoaded(TPAdInfo tpAdInfo) {
                Log.i(TAG, "onInterstitialAdLoaded");

            }

            @Override
            public void onAdFailed(TPAdError error) {
                Log.i(TAG, "onInterstitialAdLoadFail:\n" + error.getErrorMsg());

                // Only the overall failure reaches the page. Failures of single ad sources go to
                // the layer listener below and are only logged.
                fireWindowEvent("OnInterstitialLoadFailedEvent",new JSONObject());
            }

            /**
             * TPInterstitial 插屏广告展示回调
             * Invoked when the interstitial ad displays on the client
             * */
            @Override
            public void onAdImpression(TPAdInfo tpAdInfo) {
                Log.i(TAG, "onInterstitialAdShow:\n" + tpAdInfo.toString());

            }
            /**
             * TPInterstitial 插屏广告被点击回调
             * Invoked when the interstitial ad is clicked on the client
             * */
            @Override
            public void onAdClicked(TPAdInfo tpAdInfo) {
                Log.i(TAG, "onInterstitialAdClicked:\n" + tpAdInfo.toString());
            }

            /**
             * TPInterstitial 插屏广告关闭回调
             * Invoked when the interstitial ad is closed
             * */
            @Override
            public void onAdClosed(TPAdInfo tpAdInfo) {
                // TradPlus revenue is reported on close, not on impression, with the ecpm string
                // parsed as a double. For example, ecpm "2.5" gives 2.5 here, and reportAdRevenue
                // sends 0.0025 USD. If parseDouble throws on a null or non-numeric ecpm, the log
                // and the hidden event below do not run.
                reportAdRevenue(tpAdInfo.adSourceName,"USD",Double.parseDouble(tpAdInfo.ecpm));
                Log.i(TAG, "onInterstitialAdClose:\n" + tpAdInfo.toString());

                // No event is sent on impression, so this is the page's only sign that the
                // interstitial has ended.
                fireWindowEvent("OnInterstitialHiddenEvent",new JSONObject());
            }

            /**
             * TPInterstitial 插屏广告播放错误回调
             * Invoked when the interstitial ad plays videos error
             * */
            @Override
            public void onAdVideoError(TPAdInfo tpAdInfo, TPAdError tpAdError) {
                Log.i(TAG, "onInterstitialAdVideoError:\n" + tpAdError.getErrorMsg());

            }

            /**
             * TPInterstitial 插屏广告视频开始播放回调
             * Invoked when the interstitial ad starts playing the video
             * */
            @Override
            public void onAdVideoStart(TPAdInfo tpAdInfo) {
                Log.i(TAG, "onInterstitialAdVideoStart:\n" + tpAdInfo.toString());
            }
            /**
             * TPInterstitial 插屏广告视频结束播放回调
             * Invoked when the interstitial ad stops playing the video
             * */
            @Override
            public void onAdVideoEnd(TPAdInfo tpAdInfo) {
                Log.i(TAG, "onInterstitialAdVideoEnd:\n" + tpAdInfo.toString());
            }
        });
        // Only oneLayerLoadFailed has a body, which logs the error code and message of one ad
        // source. The other per-layer and bidding callbacks are empty and send nothing to the
        // page.
        adInsert04.setAllAdLoadListener(new LoadAdEveryLayerListener() {
            @Override
            public void onAdStartLoad(String s) {

            }

            @Override
            public void oneLayerLoadStart(TPAdInfo tpAdInfo) {

            }

            @Override
            public void oneLayerLoaded(TPAdInfo tpAdInfo) {

            }

            /**
             * 该adSource 加载失败回调
             */
            @Override
            public void oneLayerLoadFailed(TPAdError error, TPAdInfo adInfo) {
                Log.i(TAG, "oneLayerLoadFailed: 错误码为" + error.getErrorCode() + "，错误信息为 " + error.getErrorMsg());
            }

            @Override
            public void onAdIsLoading(String s) {

            }

            @Override
            public void onAdAllLoaded(boolean b) {

            }

            @Override
            public void onBiddingStart(TPAdInfo tpAdInfo) {

            }

            @Override
            public void onBiddingEnd(TPAdInfo tpAdInfo, TPAdError error) {

            }
        });


    }
    
    /**
     * TradPlus rewarded ad. It is null until the TradPlus init callback runs initRewardVideoAd.
     */
    private TPReward adReward04;
    /**
     * Builds the TradPlus rewarded ad for the rewardId resource. Its ad listener sends load
     * failure, reward and close to the page and reports revenue on close. Its per-layer listener
     * only logs failing ad sources, as the interstitial's does.
     */
    private void initRewardVideoAd() {
        adReward04 = new TPReward(cordova.getContext(), cordova.getContext().getString(R.string.rewardId));

        adReward04.setAdListener(new RewardAdListener() {

            /**
             * TPReward 激励视频广告加载成功回调
             * Invoked when the rewarded video ad is loaded.
             * */
            @Override
            public void onAdLoaded(TPAdInfo tpAdInfo) {
                Log.i(TAG, "onRewardedVideoAdLoaded");
            }
            
            /**
             * TPReward 激励视频广告被点击回调
             * Invoked when the ad is clicked on the client
            * */
            @Override
            public void onAdClicked(TPAdInfo tpAdInfo) {
                Log.i(TAG, "onRewardedVideoAdPlayClicked:\n" + tpAdInfo.toString());
            }
            
            /**
             * TPReward 激励视频广告播放展示回调
             * Invoked when the ad is displayed on the client
            * */
            @Override
            public void onAdImpression(TPAdInfo tpAdInfo) {
                Log.i(TAG, "onRewardedVideoAdImpression:\n" + tpAdInfo.toString());
            }

            /**
             * TPReward 激励视频广告加载失败回调
             * Invoked when the rewarded video ad fail to load.
            * */
            @Override
            public void onAdFailed(TPAdError error) {
                Log.i(TAG, "onRewardedVideoAdFailed error:" + error.getErrorMsg());

                fireWindowEvent("OnRewardedAdLoadFailedEvent",new JSONObject());

            }

            /**
             * TPReward 激励视频广告关闭回调
             * Invoked when the rewarded video ad is closed
             * */
            @Override
            public void onAdClosed(TPAdInfo tpAdInfo) {
                // Uses the same eCPM path as the TradPlus interstitial, and revenue is sent before
                // the hidden event is fired. A parse failure here also stops the hidden event.
                reportAdRevenue(tpAdInfo.adSourceName,"USD",Double.parseDouble(tpAdInfo.ecpm));
                Log.i(TAG, "onRewardedVideoAdClosed:\n" + tpAdInfo.toString());
                fireWindowEvent("OnRewardedAdHiddenEvent",new JSONObject());
            }

            /**
             * TPReward 激励视频广告用户满足观看条件回调
             * Invoked when the reward requirements are met
             * */
            @Override
            public void onAdReward(TPAdInfo tpAdInfo) {
                Log.e(TAG, "onReward:\n" + tpAdInfo.toString());
                // The payload is the same for all three SDKs: an empty label and an amount of 0,
                // so the page cannot tell which SDK granted the reward. put with these fixed keys
                // and values does not throw in org.json, so the RuntimeException branch is not
                // reached.
                JSONObject data = new JSONObject();
                try {
                    data.put("rewardLabel","");
                    data.put("rewardAmount",0);
                    fireWindowEvent("OnRewardedAdReceivedRewardEvent",data);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }

            /**
             * TPReward 激励视频广告播放视频开始播放回调
             * Invoked when the rewarded video ad start to playing
             * */
            @Override
            public void onAdVideoStart(TPAdInfo tpAdInfo) {
                Log.i(TAG, "onRewardedVideoAdPlayStart:\n" + tpAdInfo.toString());
            }

            /**
             * TPReward 激励视频广告播放视频播放结束回调
             * Invoked when the rewarded video ad stops playing
             * */
            @Override
            public void onAdVideoEnd(TPAdInfo tpAdInfo) {
                Log.i(TAG, "onRewardedVideoAdPlayEnd:\n" + tpAdInfo.toString());
            }

            /**
             * TPReward 激励视频广告播放视频播放出错回调
             * Invoked when the rewarded video ad playback errors
             * */
            @Override
            public void onAdVideoError(TPAdInfo tpAdInfo, TPAdError tpAdError) {
                Log.i(TAG, "onRewardedVideoAdPlayFailed:\n" + tpAdInfo.toString());
            }
        });
        // Mirrors the interstitial's layer listener: it logs failures of single ad sources, and
        // every other callback is empty.
        adReward04.setAllAdLoadListener(new LoadAdEveryLayerListener() {
            @Override
            public void onAdStartLoad(String s) {

            }

            @Override
            public void oneLayerLoadStart(TPAdInfo tpAdInfo) {

            }

            @Override
            public void oneLayerLoaded(TPAdInfo tpAdInfo) {

            }

            /**
             * 该adSource 加载失败回调
             */
            @Override
            public void oneLayerLoadFailed(TPAdError error, TPAdInfo adInfo) {
                Log.i(TAG, "oneLayerLoadFailed: 错误码为" + error.getErrorCode() + "，错误信息为 " + error.getErrorMsg());
            }

            @Override
            public void onAdIsLoading(String s) {

            }

            @Override
            public void onAdAllLoaded(boolean b) {

            }

            @Override
            public void onBiddingStart(TPAdInfo tpAdInfo) {

            }

            @Override
            public void onBiddingEnd(TPAdInfo tpAdInfo, TPAdError error) {

            }
        });

    }

    /**
     * Builds the ThinkUp interstitial for the tuInsId resource once ThinkUp init succeeds. Unlike
     * TradPlus, revenue is reported when the ad shows, with getEcpm passed through as a double.
     * The close callback fires the hidden event, and a load failure fires the same failure event
     * the other SDKs use.
     */
    private void initTuInterstitialAd() {
        tuInterstitial04 = new TUInterstitial(cordova.getContext(), cordova.getContext().getString(R.string.tuInsId));
        tuInterstitial04.setAdListener(new TUInterstitialExListener() {
            @Override
            public void onInterstitialAdLoaded() {
                Log.i(TAG, "onInterstitialAdLoaded");
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                Log.i(TAG, "onInterstitialAdLoadFail:\n" + adError.getFullErrorInfo());

                fireWindowEvent("OnInterstitialLoadFailedEvent",new JSONObject());

            }

            @Override
            public void onInterstitialAdClicked(TUAdInfo tUAdInfo) {
                Log.i(TAG, "onInterstitialAdClicked:\n" + tUAdInfo.toString());
            }

            @Override
            public void onInterstitialAdShow(TUAdInfo tUAdInfo) {
                Log.i(TAG, "onInterstitialAdShow:\n" + tUAdInfo.toString());
                // Sent at show time, so revenue goes out even if no close callback follows.
                // getEcpm is on the per-thousand scale that reportAdRevenue divides by 1000.
                reportAdRevenue(tUAdInfo.getNetworkName(),"USD",tUAdInfo.getEcpm());
            }

            @Override
            public void onInterstitialAdClose(TUAdInfo tUAdInfo) {
                Log.i(TAG, "onInterstitialAdClose:\n" + tUAdInfo.toString());

                fireWindowEvent("OnInterstitialHiddenEvent",new JSONObject());


            }

            @Override
            public void onInterstitialAdVideoStart(TUAdInfo tUAdInfo) {
                Log.i(TAG, "onInterstitialAdVideoStart:\n" + tUAdInfo.toString());
            }

            @Override
            public void onInterstitialAdVideoEnd(TUAdInfo tUAdInfo) {
                Log.i(TAG, "onInterstitialAdVideoEnd:\n" + tUAdInfo.toString());

            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                Log.i(TAG, "onInterstitialAdVideoError:\n" + adError.getFullErrorInfo());
            }

            // An interstitial sends no reward event to the page, so this callback is left empty.
            @Override
            public void onInterstitialAdReward(TUAdInfo tUAdInfo) {

            }

            @Override
            public void onDeeplinkCallback(TUAdInfo tUAdInfo, boolean b) {
                Log.i(TAG, "onDeeplinkCallback:" + tUAdInfo.toString() + "--status:" + b);
            }

            @Override
            public void onDownloadConfirm(Context context, TUAdInfo tUAdInfo, TUNetworkConfirmInfo tUNetworkConfirmInfo) {
                Log.i(TAG, "onDownloadConfirm: adInfo=" + tUAdInfo.toString());
            }
        });


    }

    /**
     * Builds the ThinkUp rewarded ad for the tuRewardId resource once ThinkUp init succeeds.
     * Reward, load failure and close become the same window events the other SDKs fire, and
     * revenue is reported at play start. The onAgain and reward-failure callbacks only log or do
     * nothing, so they never reach the page.
     */
    private void initTuRewardVideoAd() {
        tuRewardAd04 = new TURewardVideoAd(cordova.getContext(), cordova.getContext().getString(R.string.tuRewardId));
        tuRewardAd04.setAdListener(new TURewardVideoExListener() {
            @Override
            public void onReward(TUAdInfo tUAdInfo) {
                Log.e(TAG, "onReward:\n" + tUAdInfo.toString());
                JSONObject data = new JSONObject();
                try {
                    data.put("rewardLabel","");
                    data.put("rewardAmount",0);
                    // Same fixed payload as the TradPlus and LevelPlay reward callbacks.
                    fireWindowEvent("OnRewardedAdReceivedRewardEvent",data);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onAgainReward(TUAdInfo tUAdInfo) {
                Log.i(TAG, "onAgainReward:\n" + tUAdInfo.toString());
            }

            @Override
            public void onAgainRewardFailed(TUAdInfo tUAdInfo) {

            }

            @Override
            public void onRewardFailed(TUAdInfo tUAdInfo) {

            }

            @Override
            public void onRewardedVideoAdLoaded() {
                Log.i(TAG, "onRewardedVideoAdLoaded");
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                Log.i(TAG, "onRewardedVideoAdFailed error:" + adError.getFullErrorInfo());
                fireWindowEvent("OnRewardedAdLoadFailedEvent",new JSONObject());

            }

            @Override
            public void onRewardedVideoAdPlayStart(TUAdInfo tUAdInfo) {
                Log.i(TAG, "onRewardedVideoAdPlayStart:\n" + tUAdInfo.toString());
                // Revenue is sent when playback starts, so it does not wait for the reward or the
                // close. A play that starts and is abandoned is still reported.
                reportAdRevenue(tUAdInfo.getNetworkName(),"USD",tUAdInfo.getEcpm());
            }

            @Override
            public void onRewardedVideoAdPlayEnd(TUAdInfo tUAdInfo) {
                Log.i(TAG, "onRewardedVideoAdPlayEnd:\n" + tUAdInfo.toString());
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, TUAdInfo tUAdInfo) {
                Log.i(TAG, "onRewardedVideoAdPlayFailed:\n" + tUAdInfo.toString());
            }

            @Override
            public void onRewardedVideoAdClosed(TUAdInfo tUAdInfo) {
                Log.i(TAG, "onRewardedVideoAdClosed:\n" + tUAdInfo.toString());

                // Fired on every close, whether or not a reward event came before it.
                fireWindowEvent("OnRewardedAdHiddenEvent",new JSONObject());
            }

            @Override
            public void onRewardedVideoAdPlayClicked(TUAdInfo tUAdInfo) {
                Log.i(TAG, "onRewardedVideoAdPlayClicked:\n" + tUAdInfo.toString());
            }

            @Override
            public void onDeeplinkCallback(TUAdInfo tUAdInfo, boolean b) {
                Log.i(TAG, "onDeeplinkCallback:" + tUAdInfo.toString() + "--status:" + b);
            }

            @Override
            public void onDownloadConfirm(Context context, TUAdInfo tUAdInfo, TUNetworkConfirmInfo tUNetworkConfirmInfo) {
                Log.i(TAG, "onDownloadConfirm: " + tUAdInfo.toString());
            }

            @Override
            public void onRewardedVideoAdAgainPlayStart(TUAdInfo tUAdInfo) {
                Log.i(TAG, "onRewardedVideoAdAgainPlayStart:\n" + tUAdInfo.toString());

            }

            @Override
            public void onRewardedVideoAdAgainPlayEnd(TUAdInfo tUAdInfo) {
                Log.i(TAG, "onRewardedVideoAdAgainPlayEnd:\n" + tUAdInfo.toString());

            }

            @Override
            public void onRewardedVideoAdAgainPlayFailed(AdError adError, TUAdInfo tUAdInfo) {
                Log.i(TAG, "onRewardedVideoAdAgainPlayFailed error: " + adError.getFullErrorInfo());

            }

            @Override
            public void onRewardedVideoAdAgainPlayClicked(TUAdInfo tUAdInfo) {
                Log.i(TAG, "onRewardedVideoAdAgainPlayClicked: " + tUAdInfo.toString());

            }
        });
    }
    /**
     * ThinkUp rewarded ad. It is null until ThinkUp init succeeds and initTuRewardVideoAd runs.
     */
    private TURewardVideoAd tuRewardAd04;

    /**
     * Builds the LevelPlay interstitial for the lpInsId resource after LevelPlay init succeeds.
     * Unlike the other SDKs, its constructor takes no context. Load failure and close become
     * window events, and display reports revenue.
     */
    private void initLPInterstitialAd() {
        lpInterstitial04 = new LevelPlayInterstitialAd(cordova.getContext().getString(R.string.lpInsId));

        // Register listener for ad events
        lpInterstitial04.setListener(new LevelPlayInterstitialAdListener() {
            public void onAdLoaded(LevelPlayAdInfo adInfo) {
                //An ad has loaded successfully.
                Log.i(TAG, "onInterstitialAdLoaded");
            }

            public void onAdLoadFailed(LevelPlayAdError error) {
                //An ad has failed to load.
                Log.i(TAG, "onInterstitialAdLoadFail:\n" + error.getErrorMessage());
                fireWindowEvent("OnInterstitialLoadFailedEvent",new JSONObject());
            }

            public void onAdDisplayed(LevelPlayAdInfo adInfo) {
                //An ad has been displayed.
                Log.i(TAG, "onInterstitialAdShow:\n" + adInfo.toString());
                // getRevenue() is the revenue of one impression. Multiplying by 1000 puts it on
                // the same per-thousand scale as the eCPM values passed for the other SDKs, so
                // 0.0025 is passed as 2.5.
                reportAdRevenue(adInfo.getAdNetwork(),"USD",adInfo.getRevenue()*1000);

            }

            // Each overridden callback calls the interface's default method before logging. A
            // display failure is only logged and fires no window event.
            @SuppressWarnings("MissingSuperCall")
            public void onAdDisplayFailed(LevelPlayAdError error, LevelPlayAdInfo adInfo) {
                //An ad has failed to display.
                LevelPlayInterstitialAdListener.super.onAdDisplayFailed(error, adInfo);
                Log.i(TAG, "onAdDisplayFailed:\n" + error.getErrorMessage());
            }

            @SuppressWarnings("MissingSuperCall")
            public void onAdClicked(LevelPlayAdInfo adInfo) {
                //An ad has been clicked.
                LevelPlayInterstitialAdListener.super.onAdClicked(adInfo);
                Log.i(TAG, "onInterstitialAdClicked:\n" + adInfo.toString());
            }

            @SuppressWarnings("MissingSuperCall")
            public void onAdClosed(LevelPlayAdInfo adInfo) {
                //An ad has been closed.
                LevelPlayInterstitialAdListener.super.onAdClosed(adInfo);
                Log.i(TAG, "onInterstitialAdClose:\n" + adInfo.toString());

                // The same hidden event the TradPlus and ThinkUp interstitials fire on close.
                fireWindowEvent("OnInterstitialHiddenEvent",new JSONObject());

            }

            @SuppressWarnings("MissingSuperCall")
            public void onAdInfoChanged(LevelPlayAdInfo adInfo) {
                LevelPlayInterstitialAdListener.super.onAdInfoChanged(adInfo);
                Log.i(TAG, "onAdInfoChanged:\n" + adInfo.toString());
            }
        });
    }


    /**
     * LevelPlay interstitial. It is null until LevelPlay init succeeds and initLPInterstitialAd
     * runs.
     */
    private LevelPlayInterstitialAd lpInterstitial04;


    /**
     * Builds the LevelPlay rewarded ad for the lpRewardId resource after LevelPlay init succeeds.
     * Load failure, reward and close become the same three window events the other rewarded SDKs
     * fire. Revenue is reported on display with the same times-1000 scaling as the LevelPlay
     * interstitial.
     */
    private void initLPRewardVideoAd() {
        lpRewardAd04 = new LevelPlayRewardedAd(cordova.getContext().getString(R.string.lpRewardId));

        // Register listener for ad events
        lpRewardAd04.setListener(new LevelPlayRewardedAdListener() {
            public void onAdLoaded(LevelPlayAdInfo adInfo) {
                //An ad has loaded successfully
                Log.i(TAG, "onRewardedVideoAdLoaded");
            }

            public void onAdLoadFailed(LevelPlayAdError error) {
                //An ad has failed to load.
                Log.i(TAG, "onRewardedVideoAdFailed error:" + error.getErrorMessage());

                fireWindowEvent("OnRewardedAdLoadFailedEvent",new JSONObject());
            }

            public void onAdDisplayed(LevelPlayAdInfo adInfo) {
                //An ad has been displayed.
                Log.i(TAG, "onRewardedVideoAdPlayStart:\n" + adInfo.toString());
                // A per-impression revenue of 0.004 is passed as 4.0, and reportAdRevenue divides
                // it back to 0.004 before sending.
                reportAdRevenue(adInfo.getAdNetwork(),"USD",adInfo.getRevenue()*1000);
            }

            public void onAdRewarded(LevelPlayReward reward, LevelPlayAdInfo adInfo) {
                //An ad has finished playing and the user can be rewarded.
                Log.e(TAG, "onReward:\n" + adInfo.toString());

                JSONObject data = new JSONObject();
                try {
                    data.put("rewardLabel","");
                    data.put("rewardAmount",0);
                    fireWindowEvent("OnRewardedAdReceivedRewardEvent",data);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

            }

            @SuppressWarnings("MissingSuperCall")
            public void onAdDisplayFailed(LevelPlayAdError error, LevelPlayAdInfo adInfo) {
                //An ad has failed to display.
                LevelPlayRewardedAdListener.super.onAdDisplayFailed(error, adInfo);
                // A display failure is only logged. The page receives no event, as with the
                // LevelPlay interstitial.
                Log.i(TAG, "onRewardedVideoAdPlayFailed:\n" + error.getErrorMessage());
            }

            @SuppressWarnings("MissingSuperCall")
            public void onAdClicked(LevelPlayAdInfo adInfo) {
                LevelPlayRewardedAdListener.super.onAdClicked(adInfo);
                //An ad has been clicked.
                Log.i(TAG, "onRewardedVideoAdPlayClicked:\n" + adInfo.toString());
            }

            @SuppressWarnings("MissingSuperCall")
            public void onAdClosed(LevelPlayAdInfo adInfo) {
                //An ad has been closed.
                LevelPlayRewardedAdListener.super.onAdClosed(adInfo);
                Log.i(TAG, "onRewardedVideoAdClosed:\n" + adInfo.toString());
                // Fired on every close, independent of whether onAdRewarded ran.
                fireWindowEvent("OnRewardedAdHiddenEvent",new JSONObject());

            }

            @SuppressWarnings("MissingSuperCall")
            public void onAdInfoChanged(LevelPlayAdInfo adInfo) {
                LevelPlayRewardedAdListener.super.onAdInfoChanged(adInfo);
                // Info changes are only logged, under the play-end label, and nothing reaches the
                // page.
                Log.i(TAG, "onRewardedVideoAdPlayEnd:\n" + adInfo.toString());
            }
        });
    }

    /**
     * Uses the same order as rewardAdShow: TradPlus first, then ThinkUp, then LevelPlay.
     */
    private boolean isAdReady() {
        // Returns true at the first SDK that reports ready. A null field counts as not ready, so
        // rewardAdShow fires its failure event until at least one SDK has both finished init and
        // loaded.
        if (this.adReward04 != null && this.adReward04.isReady()){
            return true;
        }else if (this.tuRewardAd04 != null && tuRewardAd04.isAdReady()){
            return true;
        }else if (this.lpRewardAd04 != null && lpRewardAd04.isAdReady()){
            return true;
        }else {
            return false;
        }
    }
    /**
     * LevelPlay rewarded ad. It is null until LevelPlay init succeeds and initLPRewardVideoAd
     * runs.
     */
    private LevelPlayRewardedAd lpRewardAd04;

    /**
     * Sends one revenue event to Singular. Values of zero or below are logged as warnings and
     * dropped. Every caller passes "USD" and an eCPM-scale value, which is divided by 1000 into
     * the revenue of the one impression that Singular expects.
     */
    public void reportAdRevenue(String adPlatform, String currency, double revenue) {

        // 检查收益值是否有效
        if (revenue <= 0) {
            // 负数或零值：记录日志并跳过
            android.util.Log.w("AdRevenue", "Invalid revenue value: " + revenue);
            return;
        }

        // 如果有效，则报告广告收益数据
        SingularAdData adData = new SingularAdData(adPlatform, currency, revenue / 1000);
        // Sends the divided value in the given currency. For example, a revenue of 2.5 from a
        // caller becomes 0.0025, and the same value is logged below.
        Singular.adRevenue(adData);

        // 记录日志
        android.util.Log.d(TAG, "Ad Revenue reported to Singular: " +
                "AdPlatform: " + adPlatform + ", " +
                "Currency: " + currency + ", " +
                "Revenue: " + revenue / 1000);
    }

}
