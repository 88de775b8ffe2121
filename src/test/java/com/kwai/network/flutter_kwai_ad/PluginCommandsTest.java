package com.kwai.network.flutter_kwai_ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kwai.network.example.PluginHost;
import com.kwai.network.sdk.constant.ErrorCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.MethodCall;

/**
 * The plugin's commands, sent as Dart sends them through the example host.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginCommandsTest {

    static Map<String, Object> args(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    @Test
    public void initializeRepliesTrueAndIsInitializedFollowsIt() {
        PluginHost host = new PluginHost();
        assertEquals(false, host.call("isInitialized", args(), 0).value);

        PluginHost.Reply init = host.call("initialize", args("appId", "a1", "token", "t1", "isDebug", true), 5000);
        assertEquals("success: true", init.toString());
        assertEquals(true, host.call("isInitialized", args(), 0).value);

        PluginHost.Reply again = host.call("initialize", args("appId", "a1", "token", "t1", "isDebug", true), 0);
        assertEquals("success: true", again.toString());
    }

    @Test
    public void loadWithoutAdServiceFailsWithTheLoaderManagersError() {
        PluginHost host = new PluginHost();
        host.call("initialize", args("appId", "a1", "token", "t1", "isDebug", false), 5000);

        host.call("loadInterstitial", args("tag_id", "none-i"), 0);
        host.call("loadRewardedAd", args("tag_id", "none-r"), 0);

        assertEquals(2, host.events("onInterstitialAdLoadFailed").size());
        for (MethodCall event : host.events("onInterstitialAdLoadFailed")) {
            assertEquals(ErrorCode.FEATURE_INIT_ERROR.getCode(), (int) event.<Integer>argument("errorCode"));
            assertEquals(ErrorCode.FEATURE_INIT_ERROR.getMessage(), event.argument("errorMessage"));
        }
        assertEquals(false, host.call("isInterstitialReady", args("tag_id", "none-i"), 0).value);
        assertEquals(false, host.call("isRewardedAdReady", args("tag_id", "none-r"), 0).value);
    }

    @Test
    public void bidCallsRejectAnUnknownAdTypeAndUnknownMethodsAreNotImplemented() {
        PluginHost host = new PluginHost();
        for (String method : new String[]{"sendBigWin", "sendBigLose"}) {
            PluginHost.Reply reply = host.call(method, args("tag_id", "t", "track_id", "x", "ad_type", "banner"), 0);
            assertEquals("INVALID_AD_TYPE", reply.errorCode);
        }
        assertTrue(host.call("noSuchMethod", args(), 0).notImplemented);
    }
}
