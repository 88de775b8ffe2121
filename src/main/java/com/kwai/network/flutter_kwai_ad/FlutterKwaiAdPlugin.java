/*
 * Bridges Dart and the ad SDK over the "flutter_kwai_ad" method channel. Dart calls enter
 * onMethodCall, which runs SDK initialization or hands load, ready, show and bid calls to the
 * per-tag interstitial and reward repositories from AdRepositoryRegistry. Events flow back through
 * the static instance: ad listeners and load callbacks call a notify method, which packs tagId,
 * trackId and revenue, or an error code, into a map and invokes that event name on the channel.
 * The channel and application context come from engine attach, while instance and the activity
 * binding come from activity attach.
 */
package com.kwai.network.flutter_kwai_ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.network.sdk.KwaiAdSDK;
import com.kwai.network.sdk.api.KwaiInitCallback;
import com.kwai.network.sdk.api.SdkConfig;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class FlutterKwaiAdPlugin
        implements FlutterPlugin, MethodCallHandler, ActivityAware {
    /**
     * Set on each activity attach and reattach and not cleared here. Listeners and load callbacks
     * reach the notify methods through it, so it is null until the plugin first attaches to an
     * activity.
     */
    public static FlutterKwaiAdPlugin instance;
    private MethodChannel channel;
    /**
     * Application context from engine attach. The SDK is initialized with it rather than with an
     * activity.
     */
    private Context context;
    private ActivityPluginBinding activityBinding;
    /**
     * Set only by the SDK success callback. It stays false after a failed init, which clears
     * initStarted so that a retry runs.
     */
    private boolean sdkReady;
    /**
     * Set when an init begins and cleared only by onFail, so KwaiAdSDK.init is not started a
     * second time while one is pending or done.
     */
    private boolean initStarted;

    /**
     * Null before the first activity attach and after any detach; show calls then hand null to
     * showAd.
     */
    private Activity getActivity() {
        return activityBinding != null ? activityBinding.getActivity() : null;
    }

    public static FlutterKwaiAdPlugin getInstance() {
        return instance;
    }

    /**
     * The Dart result is held by the init callback and answered from onSuccess with true or from
     * onFail with an error, so the call completes only when the SDK reports back, not when this
     * method returns.
     */
    private void initialize(
            String appId,
            String token,
            @Nullable String appName,
            @Nullable String appDomain,
            @Nullable String appStoreUrl,
            boolean isDebug,
            Result result
    ) {
        // A second call answers the state straight away: true once the SDK is ready, false while the
        // first init is still pending.
        if (initStarted) {
            replyInitState(result);
            return;
        } else {
            initStarted = true;
        }

        // Logs every setting except the token, which is masked.
        Log.d(
                "KwaiAd",
                "initialize: " +
                        "appId=" +
                        appId +
                        ", " +
                        "token=***" +
                        ", " +
                        "appName=" +
                        appName +
                        ", " +
                        "domain=" +
                        appDomain +
                        ", " +
                        "storeUrl=" +
                        appStoreUrl +
                        ", " +
                        "isDebug=" +
                        isDebug
        );
        // appId and token are always set. The three optional fields are set only when Dart sent
        // them, and the builder is left without them otherwise.
        SdkConfig.Builder builder = new SdkConfig.Builder().appId(appId).token(token);
        if (appName != null) {
            builder.appName(appName);
        }
        if (appDomain != null) {
            builder.appDomain(appDomain);
        }
        if (appStoreUrl != null) {
            builder.appStoreUrl(appStoreUrl);
        }
        builder.debug(isDebug);
        // The controller answers each of the six capability queries it overrides with true.
        builder.customController(PermissiveCustomController.getInstance());
        builder.setInitCallback(
                new KwaiInitCallback() {
                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        Log.d("KwaiAd", "onFail: code=" + errorCode + ", msg=" + errorMsg);
                        initStarted = false;
                        // The numeric code becomes the error code string, e.g. code 3 reaches Dart
                        // as "3", with the SDK message as the error message.
                        result.error(String.valueOf(errorCode), errorMsg, null);
                    }

                    @Override
                    public void onSuccess() {
                        Log.d("KwaiAd", "onSuccess: SDK initialized successfully!");
                        // sdkReady is set before replying, so an isInitialized call made once Dart
                        // sees true also gets true.
                        sdkReady = true;
                        result.success(true);
                    }
                }
        );
        Log.d("KwaiAd", "initialize: building SDK config...");
        // Starts the SDK. The reply comes later from the callback above, not from this call.
        KwaiAdSDK.init(context, builder.build());
    }

    /**
     * Reads the state without replying. onMethodCall sends the value itself.
     */
    private boolean isInitialized() {
        return replyInitState(null);
    }

    /**
     * Computes initStarted && sdkReady and, when given a result, answers it with that value.
     * Example: after onFail both flags are false, giving false; after onSuccess both are true,
     * giving true.
     */
    private boolean replyInitState(@Nullable Result result) {
        boolean isInitialized = initStarted && sdkReady;
        if (result != null) {
            result.success(isInitialized);
        }
        return isInitialized;
    }

    /**
     * Sends eventName on the plugin's own channel with tagId, trackId and the ad's getPrice() as
     * revenue. The ad must be non-null because its price is read here.
     */
    public void sendAdEvent(String eventName, String tagId, String trackId,
            com.kwai.network.sdk.loader.common.full.FullScreenAd ad) {
        // Only three keys are put in.
        Map<String, Object> args = new HashMap<>(7);
        args.put("tagId", tagId);
        args.put("trackId", trackId);
        args.put("revenue", ad.getPrice());
        sendEvent(eventName, args, channel);
    }

    /**
     * Uses the channel passed in, not the field. Every notify method passes the field.
     */
    public void sendEvent(String eventName, Map<String, Object> args, MethodChannel channel) {
        channel.invokeMethod(eventName, args);
    }

    /**
     * Error events carry tagId, the code and its message, but no trackId. A null errorCode is sent
     * as ErrorCode.UNKNOWN's code with no errorMessage key. Any Throwable while building or
     * sending is swallowed, so a failed error event is silent.
     */
    public void sendErrorEvent(
            String eventName,
            String tagId,
            com.kwai.network.sdk.constant.ErrorCode errorCode,
            MethodChannel channel
    ) {
        try {
            Map<String, Object> args = new HashMap<>(5);

            args.put("tagId", tagId);
            if (errorCode != null) {
                args.put("errorCode", errorCode.getCode());
                args.put("errorMessage", errorCode.getMessage());
            } else {
                args.put("errorCode", com.kwai.network.sdk.constant.ErrorCode.UNKNOWN.getCode());
            }
            sendEvent(eventName, args, channel);
        } catch (Throwable ignore) {
        }
    }

    /**
     * Each notify method maps one SDK event to a fixed channel method name. Success events go
     * through sendAdEvent with the ad; failures go through sendErrorEvent with the code.
     */
    public void notifyInterstitialAdClicked(String tagId, String trackId,
            com.kwai.network.sdk.loader.common.full.FullScreenAd ad) {
        sendAdEvent("onInterstitialAdClicked", tagId, trackId, ad);
    }

    public void notifyInterstitialAdClosed(String tagId, String trackId,
            com.kwai.network.sdk.loader.common.full.FullScreenAd ad) {
        sendAdEvent("onInterstitialAdClosed", tagId, trackId, ad);
    }

    public void notifyInterstitialAdLoadFailed(String tagId, String trackId,
            com.kwai.network.sdk.constant.ErrorCode errorCode) {
        sendErrorEvent("onInterstitialAdLoadFailed", tagId, errorCode, channel);
    }

    public void notifyInterstitialAdLoaded(String tagId, String trackId,
            com.kwai.network.sdk.loader.business.interstitial.data.InterstitialAd ad) {
        sendAdEvent("onInterstitialAdLoaded", tagId, trackId, ad);
    }

    public void notifyInterstitialAdPlayComplete(String tagId, String trackId,
            com.kwai.network.sdk.loader.common.full.FullScreenAd ad) {
        sendAdEvent("onInterstitialAdPlayComplete", tagId, trackId, ad);
    }

    public void notifyInterstitialAdShow(String tagId, String trackId,
            com.kwai.network.sdk.loader.common.full.FullScreenAd ad) {
        sendAdEvent("onInterstitialAdShow", tagId, trackId, ad);
    }

    public void notifyInterstitialAdShowFailed(String tagId, String trackId,
            com.kwai.network.sdk.constant.ErrorCode errorCode) {
        sendErrorEvent("onInterstitialAdShowFailed", tagId, errorCode, channel);
    }

    public void notifyRewardedAdClicked(String tagId, String trackId,
            com.kwai.network.sdk.loader.common.full.FullScreenAd ad) {
        sendAdEvent("onRewardedAdClicked", tagId, trackId, ad);
    }

    public void notifyRewardedAdClosed(String tagId, String trackId,
            com.kwai.network.sdk.loader.common.full.FullScreenAd ad) {
        sendAdEvent("onRewardedAdClosed", tagId, trackId, ad);
    }

    public void notifyRewardedAdRewardEarned(String tagId, String trackId,
            com.kwai.network.sdk.loader.common.full.FullScreenAd ad) {
        sendAdEvent("onRewardedAdRewardEarned", tagId, trackId, ad);
    }

    public void notifyRewardedAdLoadFailed(String tagId, String trackId,
            com.kwai.network.sdk.constant.ErrorCode errorCode) {
        sendErrorEvent("onRewardedAdLoadFailed", tagId, errorCode, channel);
    }

    public void notifyRewardedAdLoaded(String tagId, String trackId,
            com.kwai.network.sdk.loader.business.reward.data.RewardAd rewardAd) {
        sendAdEvent("onRewardedAdLoaded", tagId, trackId, rewardAd);
    }

    public void notifyRewardedAdPlayComplete(String tagId, String trackId,
            com.kwai.network.sdk.loader.common.full.FullScreenAd ad) {
        sendAdEvent("onRewardedAdPlayComplete", tagId, trackId, ad);
    }

    public void notifyRewardedAdShow(String tagId, String trackId,
            com.kwai.network.sdk.loader.common.full.FullScreenAd ad) {
        sendAdEvent("onRewardedAdShow", tagId, trackId, ad);
    }

    public void notifyRewardedAdShowFailed(String tagId, String trackId,
            com.kwai.network.sdk.constant.ErrorCode errorCode) {
        sendErrorEvent("onRewardedAdShowFailed", tagId, errorCode, channel);
    }

    @Override
    public void onAttachedToEngine(
            @NonNull FlutterPlugin.FlutterPluginBinding flutterPluginBinding
    ) {
        // The application context outlives activities, so it stays usable for SDK init across
        // activity changes.
        context = flutterPluginBinding.getApplicationContext();
        // The channel name must match the one the Dart side uses.
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "flutter_kwai_ad");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(
            @NonNull FlutterPlugin.FlutterPluginBinding binding
    ) {
        // Only unhooks the handler. The channel and context fields keep their values.
        channel.setMethodCallHandler(null);
    }

    @Override
    public void onMethodCall(
            @NonNull MethodCall call,
            @NonNull Result result
    ) {
        // Dispatches on call.method. Each branch answers result once unless something throws
        // first. When initialize starts a new init, it answers later from the SDK callback.
        if ("initialize".equals(call.method)) {
            String appId = call.argument("appId");
            String token = call.argument("token");
            String appName = call.argument("appName");
            // Dart keys "domain" and "storeUrl" map to appDomain and appStoreUrl. These and
            // appName may be absent and are then null.
            String appDomain = call.argument("domain");
            String appStoreUrl = call.argument("storeUrl");
            // isDebug must be sent: a missing value is null, and unboxing it to boolean throws.
            boolean debugMode = call.argument("isDebug");
            initialize(appId, token, appName, appDomain, appStoreUrl, debugMode, result);
        } else if ("isInitialized".equals(call.method)) {
            result.success(isInitialized());
        } else if ("loadInterstitial".equals(call.method)) {
            String tagId = call.argument("tag_id");
            // A missing tag_id throws a NullPointerException here, before any reply is sent.
            Objects.requireNonNull(tagId);
            Log.d("KwaiAd", "loadInterstitial: tagId=" + tagId);
            // Load calls reply once the load has started. Outcomes reach Dart only as channel events.
            AdRepositoryRegistry.getInterstitialRepository(tagId).loadInterstitialAd();
            result.success(null);
        } else if ("isInterstitialReady".equals(call.method)) {
            String tagId = call.argument("tag_id");
            Objects.requireNonNull(tagId);
            // Only queries the tag's repository. No load is started.
            result.success(AdRepositoryRegistry.getInterstitialRepository(tagId).hasReadyAd());
        } else if ("showInterstitial".equals(call.method)) {
            String tagId = call.argument("tag_id");
            Objects.requireNonNull(tagId);
            String trackId = call.argument("track_id");
            Objects.requireNonNull(trackId);
            // Replies with whatever showAd returns for this trackId. getActivity() is null when no
            // activity is attached, and showAd receives that null.
            result.success(AdRepositoryRegistry.getInterstitialRepository(tagId).showAd(
                    trackId,
                    getActivity()
            ));
        } else if ("loadRewardedAd".equals(call.method)) {
            String tagId = call.argument("tag_id");
            Objects.requireNonNull(tagId);
            Log.d("KwaiAd", "loadRewardedAd: tagId=" + tagId);
            AdRepositoryRegistry.getRewardRepository(tagId).loadRewardAd();
            result.success(null);
        } else if ("isRewardedAdReady".equals(call.method)) {
            String tagId = call.argument("tag_id");
            Objects.requireNonNull(tagId);
            result.success(AdRepositoryRegistry.getRewardRepository(tagId).hasReadyAd());
        } else if ("showRewardedAd".equals(call.method)) {
            String tagId = call.argument("tag_id");
            Objects.requireNonNull(tagId);
            String trackId = call.argument("track_id");
            Objects.requireNonNull(trackId);
            Log.d(
                    "KwaiAd",
                    "onMethodCall: showRewardedAd: tagId=" +
                            tagId +
                            ", trackId=" +
                            trackId
            );
            result.success(AdRepositoryRegistry.getRewardRepository(tagId).showAd(
                    trackId,
                    getActivity()
            ));
        } else if ("sendBigWin".equals(call.method)) {
            // Looks up the entry stored for trackId in the tag's repository and reports a won bid
            // on it. That entry's ad must already be set.
            String tagId = call.argument("tag_id");
            Objects.requireNonNull(tagId);
            String trackId = call.argument("track_id");
            Objects.requireNonNull(trackId);
            String adType = call.argument("ad_type");
            Objects.requireNonNull(adType);
            Log.d(
                    "KwaiAd",
                    "onMethodCall: sendBigWin: tagId=" + tagId + ", trackId=" + trackId + ", adType=" + adType
            );
            // Only "rewarded" and "interstitial" are accepted. Valid types reply once the notice is
            // handed on, and an unknown type gets an error.
            if ("rewarded".equals(adType)) {
                AdRepositoryRegistry.getRewardRepository(tagId).getEntry(trackId).sendBidWin();
                result.success(null);
            } else if ("interstitial".equals(adType)) {
                AdRepositoryRegistry.getInterstitialRepository(tagId).getEntry(trackId).sendBidWin();
                result.success(null);
            } else {
                result.error("INVALID_AD_TYPE", "Invalid ad type", null);
            }
        } else if ("sendBigLose".equals(call.method)) {
            // Mirrors sendBigWin, calling sendBidLoss on the entry instead.
            String tagId = call.argument("tag_id");
            Objects.requireNonNull(tagId);
            String trackId = call.argument("track_id");
            Objects.requireNonNull(trackId);
            String adType = call.argument("ad_type");
            Objects.requireNonNull(adType);
            Log.d(
                    "KwaiAd",
                    "onMethodCall: sendBigLose: tagId=" + tagId + ", trackId=" + trackId + ", adType=" + adType
            );
            if ("rewarded".equals(adType)) {
                AdRepositoryRegistry.getRewardRepository(tagId).getEntry(trackId).sendBidLoss();
                result.success(null);
            } else if ("interstitial".equals(adType)) {
                AdRepositoryRegistry.getInterstitialRepository(tagId).getEntry(trackId).sendBidLoss();
                result.success(null);
            } else {
                result.error("INVALID_AD_TYPE", "Invalid ad type", null);
            }
        } else {
            // Unknown method names get notImplemented, which Flutter reports to Dart as a missing
            // plugin implementation.
            result.notImplemented();
        }
    }

    @Override
    public void onAttachedToActivity(
            @NonNull ActivityPluginBinding binding
    ) {
        // Listeners and load callbacks find the plugin through this static field, so any event
        // sent before the first activity attach would find it null.
        instance = this;
        // The binding is set here and on reattach for config changes, and cleared on each detach.
        activityBinding = binding;
    }

    @Override
    public void onDetachedFromActivity() {
        // Show calls made while detached pass a null activity to showAd.
        activityBinding = null;
    }

    @Override
    public void onReattachedToActivityForConfigChanges(
            @NonNull ActivityPluginBinding binding
    ) {
        instance = this;
        activityBinding = binding;
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        // Between this and the reattach, getActivity() returns null.
        activityBinding = null;
    }
}
