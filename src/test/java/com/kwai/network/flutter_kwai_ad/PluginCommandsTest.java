/*
 * Sends plugin commands as Dart would, through the example host, and checks its replies:
 * initialize while pending, before and after it ends, and the errors for an unknown ad type or
 * method.
 */
package com.kwai.network.flutter_kwai_ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kwai.network.example.PluginHost;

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

    /**
     * Pairs are read in order; an odd count fails on the missing value, and a key given twice
     * keeps its later value.
     */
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
        // Before any initialize, the plugin says it is not initialized.
        assertEquals(false, host.call("isInitialized", args(), 0).value);

        PluginHost.Reply init = new PluginHost.Reply();
        // handed on without running the main looper, so the init is still pending at the next call
        host.plugin.onMethodCall(new MethodCall("initialize", args("appId", "a1", "token", "t1", "isDebug", true)), init);
        PluginHost.Reply pending = host.call("initialize", args("appId", "a1", "token", "t1", "isDebug", true), 0);
        // A second initialize while the first is still pending replies false and does not wait for
        // it.
        assertEquals("success: false", pending.toString());
        PluginHost.await(() -> init.replied);
        assertEquals("success: true", init.toString());
        // The first init's reply came only after the looper ran, and after it the plugin says it
        // is initialized.
        assertEquals(true, host.call("isInitialized", args(), 0).value);

        PluginHost.Reply again = host.call("initialize", args("appId", "a1", "token", "t1", "isDebug", true), 0);
        // Initialize after success replies true again.
        assertEquals("success: true", again.toString());
    }

    @Test
    public void bidCallsRejectAnUnknownAdTypeAndUnknownMethodsAreNotImplemented() {
        PluginHost host = new PluginHost();
        for (String method : new String[]{"sendBigWin", "sendBigLose"}) {
            PluginHost.Reply reply = host.call(method, args("tag_id", "t", "track_id", "x", "ad_type", "banner"), 0);
            // The ad type is checked before anything else: no initialize was done and
            // INVALID_AD_TYPE is returned for both bid calls.
            assertEquals("INVALID_AD_TYPE", reply.errorCode);
        }
        // A method the plugin does not know is answered as not implemented.
        assertTrue(host.call("noSuchMethod", args(), 0).notImplemented);
    }
}
