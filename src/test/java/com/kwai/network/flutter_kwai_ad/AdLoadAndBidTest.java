/*
 * Drives the plugin's load, ready and bid commands through PluginHost, whose shared
 * AdServerStandIn holds the ads each tag id gets, and checks both the events the plugin sends back
 * and the requests the server receives. A load replies at once with null and its outcome arrives
 * later as one event, so load waits for that event before anything else is checked. The helpers
 * here (forgetLoadedAds, initialize, load) are shared with AdPagesTest, and tests that change
 * process-wide state (the server's base url, its switches, the switch cache) put it back in
 * finally blocks so later tests see the usual server.
 */
package com.kwai.network.flutter_kwai_ad;

import static com.kwai.network.flutter_kwai_ad.PluginCommandsTest.args;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.kwai.network.example.PluginHost;
import com.kwai.network.framework.adRequest.url.AdUrls;
import com.kwai.network.library.base.utils.GaidUtils;
import com.kwai.network.library.switchconfig.AllianceSwitchConfigManager;
import com.kwai.network.sdk.constant.ErrorCode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.MethodCall;
import standin.AdServerStandIn;

/**
 * The load, ready and bid commands through the example host, with ads from the ad server
 * stand-in's inventory.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLoadAndBidTest {

    /** Forgets the ads that earlier tests loaded: the plugin keeps them for the life of the process. */
    static void forgetLoadedAds() throws ReflectiveOperationException {
        // Both registries are static fields of AdRepositoryRegistry, so they are reached by
        // reflection and cleared; each test then starts with no ad kept from an earlier one.
        for (String name : new String[] {"interstitialRepositories", "rewardRepositories"}) {
            Field repositories = AdRepositoryRegistry.class.getDeclaredField(name);
            repositories.setAccessible(true);
            ((Map<?, ?>) repositories.get(null)).clear();
        }
    }

    @Before
    public void setUp() throws ReflectiveOperationException {
        // Runs before each test, so readiness and show results depend only on what that test
        // loaded.
        forgetLoadedAds();
    }

    static PluginHost initialize(PluginHost host) {
        // The reply must read "success: true"; later tests assume the SDK is set up, so a failed
        // init stops them here.
        assertEquals("success: true",
                host.call("initialize", args("appId", "a1", "token", "t1", "isDebug", false), 5000).toString());
        return host;
    }

    /** Sends the load and waits for the event it brings. */
    static MethodCall load(PluginHost host, String method, String tagId, String event) {
        // Counts events first, so the event this load brings is the one at index before even if
        // earlier events are in the list.
        int before = host.events.size();
        // A load's reply is null at once; whether an ad came is only told by the event.
        assertEquals("success: null", host.call(method, args("tag_id", tagId), 0).toString());
        PluginHost.await(() -> host.events.size() > before);
        // Exactly one new event: a load that sent two events, or also a stray one, fails here.
        assertEquals(before + 1, host.events.size());
        MethodCall sent = host.events.get(before);
        assertEquals(event, sent.method);
        assertEquals(tagId, sent.argument("tagId"));
        return sent;
    }

    /**
     * The device's advertising id, as the stand-in of Play services keeps it, once initialize has
     * read it off the main thread (or five seconds passed).
     */
    private static String advertisingId() {
        SharedPreferences ids = RuntimeEnvironment.getApplication()
                .getSharedPreferences("advertising_id", Context.MODE_PRIVATE);
        // String.valueOf turns a missing id into text, so the wait compares without a null check;
        // it ends once the SDK's cached advertising id matches the one kept in preferences.
        PluginHost.await(() -> String.valueOf(ids.getString("id", null)).equals(GaidUtils.getGaid()));
        return ids.getString("id", null);
    }

    /**
     * Loads tagId's ad, whose request carries the device's advertising id and which brings the
     * loaded event with its price, and asks whether it is ready.
     */
    private static Object loadThenAskReady(String load, String loaded, String ready, String tagId, String price)
            throws Exception {
        PluginHost host = initialize(new PluginHost());
        String advertisingId = advertisingId();
        MethodCall event = load(host, load, tagId, loaded);
        // Only the last request to /rest/ad/request is checked, which is this load's since it is
        // the newest one the server received.
        List<AdServerStandIn.Received> requests = PluginHost.standIn.received("/rest/ad/request");
        assertEquals(advertisingId, requests.get(requests.size() - 1).json().getString("gaid"));
        // The track id is expected to start with the tag id, for example interstitial-1 followed
        // by more text.
        assertTrue(event.<String>argument("trackId").startsWith(tagId));
        assertEquals(price, event.argument("revenue"));
        return host.call(ready, args("tag_id", tagId), 0).value;
    }

    @Test
    public void loadInterstitialBringsTheInventorysAdWhichIsThenReady() throws Exception {
        assertEquals(true, loadThenAskReady("loadInterstitial", "onInterstitialAdLoaded", "isInterstitialReady",
                "interstitial-1", "1.25"));
    }

    @Test
    public void loadRewardedAdBringsTheInventorysAdWhichIsThenReady() throws Exception {
        assertEquals(true, loadThenAskReady("loadRewardedAd", "onRewardedAdLoaded", "isRewardedAdReady",
                "rewarded-1", "2.5"));
    }

    @Test
    public void anAdWhoseTemplateIsOfTheOtherFormatLoadsButIsNotReady() throws Exception {
        // rewarded-1's ad is loaded through the interstitial command: the load still succeeds with
        // its price 2.5, but the ad does not become ready.
        assertEquals(false, loadThenAskReady("loadInterstitial", "onInterstitialAdLoaded", "isInterstitialReady",
                "rewarded-1", "2.5"));
    }

    @Test
    public void aTagWithoutAdAndAServerThatIsDownFailTheLoad() throws Exception {
        PluginHost host = initialize(new PluginHost());
        MethodCall noAd = load(host, "loadRewardedAd", "no-such-tag", "onRewardedAdLoadFailed");
        // The Integer argument is unboxed to int so it compares with the int from
        // ErrorCode.getCode.
        assertEquals(ErrorCode.NO_AD.getCode(), (int) noAd.<Integer>argument("errorCode"));
        assertEquals(ErrorCode.NO_AD.getMessage(), noAd.argument("errorMessage"));
        assertEquals(false, host.call("isRewardedAdReady", args("tag_id", "no-such-tag"), 0).value);

        // A freshly started and stopped server gives a base url that nothing answers, so the load
        // fails with a network error and not with no ad.
        AdServerStandIn stopped = AdServerStandIn.start();
        stopped.stop();
        AdUrls.setBaseUrl(stopped.baseUrl());
        try {
            MethodCall down = load(host, "loadInterstitial", "unanswered-tag", "onInterstitialAdLoadFailed");
            assertEquals(ErrorCode.NETWORK_ERROR.getCode(), (int) down.<Integer>argument("errorCode"));
            assertEquals(ErrorCode.NETWORK_ERROR.getMessage(), down.argument("errorMessage"));
            assertEquals(false, host.call("isInterstitialReady", args("tag_id", "unanswered-tag"), 0).value);
        } finally {
            // Puts back the shared server's url, since AdUrls keeps the base url for later tests.
            AdUrls.setBaseUrl(PluginHost.standIn.baseUrl());
        }
    }

    @Test
    public void aFormatSwitchedOffInTheServersSwitchesFailsWithFeatureDisable() throws Exception {
        PluginHost host = new PluginHost();
        // The switch is set before initialize, so the switches the SDK fetches during init already
        // have the format turned off.
        PluginHost.standIn.setSwitch("enableInterstitial", false);
        try {
            initialize(host);
            // Waits until the switch cache holds false for the key, so the load below cannot run
            // before the switches arrive.
            PluginHost.await(() -> Boolean.FALSE.equals(switchValue("enableInterstitial")));
            MethodCall failed = load(host, "loadInterstitial", "interstitial-1", "onInterstitialAdLoadFailed");
            assertEquals(ErrorCode.FEATURE_DISABLE.getCode(), (int) failed.<Integer>argument("errorCode"));
            // The rewarded load still succeeds, showing that the switch turns off only the
            // interstitial format.
            load(host, "loadRewardedAd", "rewarded-1", "onRewardedAdLoaded");
        } finally {
            PluginHost.standIn.setSwitch("enableInterstitial", true);
            // The switch cache is a field of a singleton, so it is cleared for the next test to
            // fetch the switches again.
            AllianceSwitchConfigManager.INSTANCE.cacheMap.clear();
        }
    }

    /**
     * Null when the key is not cached yet, so the wait above keeps going until the switches have
     * been read.
     */
    private static Object switchValue(String key) {
        return AllianceSwitchConfigManager.INSTANCE.cacheMap.containsKey(key)
                ? AllianceSwitchConfigManager.INSTANCE.cacheMap.get(key).value : null;
    }

    @Test
    public void bidWinAndLoseReachTheServerAtTheAdsTrackUrls() throws Exception {
        PluginHost host = initialize(new PluginHost());
        String interstitial = load(host, "loadInterstitial", "interstitial-1", "onInterstitialAdLoaded").argument("trackId");
        String rewarded = load(host, "loadRewardedAd", "rewarded-1", "onRewardedAdLoaded").argument("trackId");
        // Counts win/loss notices from earlier tests so only this test's two are read below.
        int before = PluginHost.standIn.received("/rest/ad/winloss").size();

        assertEquals("success: null", host.call("sendBigWin",
                args("tag_id", "interstitial-1", "track_id", interstitial, "ad_type", "interstitial"), 0).toString());
        assertEquals("success: null", host.call("sendBigLose",
                args("tag_id", "rewarded-1", "track_id", rewarded, "ad_type", "rewarded"), 0).toString());
        // Waits for at least two notices; the map equality below then fails if more than these two
        // arrived.
        PluginHost.await(() -> PluginHost.standIn.received("/rest/ad/winloss").size() >= before + 2);

        List<AdServerStandIn.Received> received = PluginHost.standIn.received("/rest/ad/winloss");
        Map<String, String> trackIdsByNotice = new HashMap<>();
        for (AdServerStandIn.Received notice : received.subList(before, received.size())) {
            // The query tells the result and the creative id, and the JSON body carries the track
            // id; keying by query pairs each notice with its ad.
            trackIdsByNotice.put(notice.query, notice.json().getString("track_id"));
        }
        // A win is expected for the interstitial's creative 101 and a loss for the rewarded
        // creative 201, each carrying the track id its load returned.
        assertEquals(Map.of("result=win&creativeId=101", interstitial, "result=loss&creativeId=201", rewarded),
                trackIdsByNotice);
    }

    @Test
    public void twoLoadsOfOneTagStartedTogetherKeepBothAds() {
        PluginHost host = initialize(new PluginHost());
        int before = host.events.size();
        for (int i = 0; i < 2; i++) {
            // handed on without running the main looper, so neither load has ended when the next starts
            host.plugin.onMethodCall(new MethodCall("loadInterstitial", args("tag_id", "interstitial-1")),
                    new PluginHost.Reply());
        }
        // Both loads were started before either ended, so this waits for their two events
        // together.
        PluginHost.await(() -> host.events.size() >= before + 2);
        assertEquals(before + 2, host.events.size());
        for (MethodCall loaded : host.events.subList(before, before + 2)) {
            assertEquals("onInterstitialAdLoaded", loaded.method);
            // Each track id can still be used for a bid, so the second load to the same tag kept
            // the first ad as well.
            assertEquals("success: null", host.call("sendBigWin", args("tag_id", "interstitial-1",
                    "track_id", loaded.argument("trackId"), "ad_type", "interstitial"), 0).toString());
        }
    }
}
