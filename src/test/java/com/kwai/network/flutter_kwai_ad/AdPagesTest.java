/*
 * Shows loaded ads through the example host and follows the pages the plugin opens: what they
 * display, the events sent for show, click, play end, reward and close, and the intent a click
 * starts. Each test loads with the shared helpers of AdLoadAndBidTest, shows with the track id the
 * load returned, then moves the host's clock or acts on the page and checks that each event
 * arrived exactly once with the ad's tag id, track id and price. After the page closes, the ad can
 * no longer be shown.
 */
package com.kwai.network.flutter_kwai_ad;

import static com.kwai.network.flutter_kwai_ad.AdLoadAndBidTest.forgetLoadedAds;
import static com.kwai.network.flutter_kwai_ad.AdLoadAndBidTest.initialize;
import static com.kwai.network.flutter_kwai_ad.AdLoadAndBidTest.load;
import static com.kwai.network.flutter_kwai_ad.PluginCommandsTest.args;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.kwai.network.example.PluginHost;
import com.kwai.network.sdk.constant.ErrorCode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.flutter.plugin.common.MethodCall;

/**
 * The show commands through the example host: the interstitial and reward pages show the
 * stand-in's ads, and what the user does on them comes back as events.
 */
@RunWith(RobolectricTestRunner.class)
public class AdPagesTest {

    @Before
    public void setUp() throws ReflectiveOperationException {
        // Clears the ads kept from earlier tests, since the registries are static.
        forgetLoadedAds();
    }

    /** Loads tagId's ad and shows it, which the plugin answers with true; its track id. */
    private static String loadThenShow(PluginHost host, String load, String loaded, String show, String tagId) {
        String trackId = load(host, load, tagId, loaded).argument("trackId");
        // The show command replies true even when showing later fails through an event, as the
        // test of the other format's template relies on.
        assertEquals(true, host.call(show, args("tag_id", tagId, "track_id", trackId), 0).value);
        return trackId;
    }

    /** Runs the host until the page shows its image or five seconds pass. */
    private static String pageOnceItsImageShows(PluginHost host) {
        // At most 50 rounds of 100, which is five seconds of the host's time; the loop stops as
        // soon as the page's text shows an image set.
        for (int i = 0; i < 50 && !host.shows().contains("images [set"); i++) {
            host.run(100);
        }
        return host.shows();
    }

    /** The one event named name, with the ad's tag id, track id and price. */
    private static void assertOneEvent(PluginHost host, String name, String tagId, String trackId, String price) {
        List<MethodCall> events = host.events(name);
        // The event's name is the failure message, so a missing or repeated event says which one.
        assertEquals(name, 1, events.size());
        assertEquals(tagId, events.get(0).argument("tagId"));
        assertEquals(trackId, events.get(0).argument("trackId"));
        assertEquals(price, events.get(0).argument("revenue"));
    }

    @Test
    public void interstitialPageShowsTheAdAndReportsShowClickCompleteAndClose() throws Exception {
        PluginHost host = initialize(new PluginHost());
        String tagId = "interstitial-1";
        String trackId = loadThenShow(host, "loadInterstitial", "onInterstitialAdLoaded", "showInterstitial", tagId);
        assertEquals("AllianceEmptyShellActivity: texts [\"Colour Studio\", \"Learn more\"], images [set 240x160]",
                pageOnceItsImageShows(host));
        assertOneEvent(host, "onInterstitialAdShow", tagId, trackId, "1.25");

        // tap returns whether a view with that text was found and tapped.
        assertTrue(host.tap("Learn more"));
        assertOneEvent(host, "onInterstitialAdClicked", tagId, trackId, "1.25");
        // The last started intent is the landing page's, opened with ACTION_VIEW at the ad's
        // /landing/interstitial url on the shared server.
        Intent landing = host.startedIntents.get(host.startedIntents.size() - 1);
        assertEquals(Intent.ACTION_VIEW, landing.getAction());
        assertEquals(PluginHost.standIn.baseUrl() + "/landing/interstitial", landing.getDataString());

        // One second of host time lets the page's video end and bring the play-complete event.
        host.run(1000);
        assertOneEvent(host, "onInterstitialAdPlayComplete", tagId, trackId, "1.25");

        host.back();
        assertOneEvent(host, "onInterstitialAdClosed", tagId, trackId, "1.25");
        // Back closes the page, so the host's own activity is on top again.
        assertSame(host.activity, host.top());
        assertEquals(false, host.call("isInterstitialReady", args("tag_id", tagId), 0).value);
        // The track id used once cannot show again, and an unknown track id does not show either.
        assertEquals(false, host.call("showInterstitial", args("tag_id", tagId, "track_id", trackId), 0).value);
        assertEquals(false, host.call("showInterstitial", args("tag_id", tagId, "track_id", "unknown"), 0).value);
    }

    @Test
    public void rewardPageShowsTheAdAndGrantsTheRewardWhenItsVideoEnds() throws Exception {
        PluginHost host = initialize(new PluginHost());
        String tagId = "rewarded-1";
        String trackId = loadThenShow(host, "loadRewardedAd", "onRewardedAdLoaded", "showRewardedAd", tagId);
        assertEquals("AllianceEmptyShellActivity: texts [\"Watch to the end for your reward\", \"Install\"], "
                + "images [set 240x160]", pageOnceItsImageShows(host));
        assertOneEvent(host, "onRewardedAdShow", tagId, trackId, "2.5");
        // No reward is granted while the video is still playing.
        assertEquals(0, host.events("onRewardedAdRewardEarned").size());

        host.run(1000);
        assertOneEvent(host, "onRewardedAdPlayComplete", tagId, trackId, "2.5");
        // The reward is granted together with the end of the video, one of each.
        assertOneEvent(host, "onRewardedAdRewardEarned", tagId, trackId, "2.5");

        assertTrue(host.tap("Install"));
        assertOneEvent(host, "onRewardedAdClicked", tagId, trackId, "2.5");
        host.back();
        assertOneEvent(host, "onRewardedAdClosed", tagId, trackId, "2.5");
        assertEquals(false, host.call("isRewardedAdReady", args("tag_id", tagId), 0).value);
        assertEquals(false, host.call("showRewardedAd", args("tag_id", tagId, "track_id", trackId), 0).value);
    }

    @Test
    public void rewardPageClosedBeforeItsVideoEndsGrantsNoReward() throws Exception {
        PluginHost host = initialize(new PluginHost());
        loadThenShow(host, "loadRewardedAd", "onRewardedAdLoaded", "showRewardedAd", "rewarded-1");
        // Half a second is not enough for the video to end; the page is closed before that.
        host.run(500);
        host.back();
        // More time after the close must not bring the play-complete or reward events late.
        host.run(1000);
        assertEquals(1, host.events("onRewardedAdClosed").size());
        assertEquals(0, host.events("onRewardedAdPlayComplete").size());
        assertEquals(0, host.events("onRewardedAdRewardEarned").size());
    }

    @Test
    public void anAdWithTheOtherFormatsTemplateFailsToShowAndOpensNoPage() throws Exception {
        PluginHost host = initialize(new PluginHost());
        // Each format's command is given the other format's tag, so its template belongs to the
        // other page.
        loadThenShow(host, "loadInterstitial", "onInterstitialAdLoaded", "showInterstitial", "rewarded-1");
        loadThenShow(host, "loadRewardedAd", "onRewardedAdLoaded", "showRewardedAd", "interstitial-1");
        for (String event : new String[] {"onInterstitialAdShowFailed", "onRewardedAdShowFailed"}) {
            MethodCall failed = host.events(event).get(0);
            // Both failures give NO_TEMPLATE; the show reply was still true, so only the event
            // tells of the failure.
            assertEquals(ErrorCode.NO_TEMPLATE.getCode(), (int) failed.<Integer>argument("errorCode"));
        }
        // The host's activity is still on top, so no ad page was opened.
        assertSame(host.activity, host.top());
    }

    @Test
    public void afterARotationTheAdShowsOnTheRecreatedActivity() {
        PluginHost host = initialize(new PluginHost());
        String trackId = load(host, "loadInterstitial", "interstitial-1", "onInterstitialAdLoaded").argument("trackId");
        // Stands for the activity recreated by the rotation, built and set up by Robolectric.
        Activity recreated = Robolectric.buildActivity(Activity.class).setup().get();
        List<Activity> handedOut = new ArrayList<>();
        host.plugin.onDetachedFromActivityForConfigChanges();
        // The new binding records each time it is asked for its activity, so the test can tell
        // which activity the plugin used.
        host.plugin.onReattachedToActivityForConfigChanges(() -> {
            handedOut.add(recreated);
            return recreated;
        });
        assertEquals(true, host.call("showInterstitial", args("tag_id", "interstitial-1", "track_id", trackId), 0).value);
        // The binding was asked exactly once, for the recreated activity, across reattach and
        // show.
        assertEquals(List.of(recreated), handedOut);
    }
}
