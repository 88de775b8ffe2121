/*
 * Runs the SDK's initialize through PluginHost with a given debug flag, waits for the stored
 * switches, and checks that Logger.debug output follows that flag. A second initialize with the
 * opposite flag must change the output again.
 */
package com.kwai.network.sdk.impl.init.process.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.kwai.network.example.PluginHost;
import com.kwai.network.library.log.api.Logger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.Map;

/**
 * The library tasks as initialize runs them.
 */
@RunWith(RobolectricTestRunner.class)
public class LibsInitTasksTest {

    static void initialize(boolean isDebug) {
        Map<String, Object> args = new HashMap<>();
        args.put("appId", "a1");
        args.put("token", "t1");
        args.put("isDebug", isDebug);
        // the switches that initialize asks for come later, on the main thread: they are waited
        // for, so that they change no switch that a test sets after
        SharedPreferences switches = RuntimeEnvironment.getApplication()
                .getSharedPreferences("alliance_sp_switch", Context.MODE_PRIVATE);
        // Removing the key first means its return shows that this initialize's switches were
        // stored, not ones left from an earlier run.
        switches.edit().remove("key_alliance_sp_switch_biz").commit();
        assertEquals("success: true", new PluginHost().call("initialize", args, 5000).toString());
        // await returns false if the switches never arrive, which fails the call.
        assertTrue(PluginHost.await(() -> switches.contains("key_alliance_sp_switch_biz")));
    }

    @Test
    public void loggerDebugFollowsInitializesIsDebug() {
        initialize(true);
        // Resetting drops the lines logged during initialize, so only the line below is checked.
        ShadowLog.reset();
        Logger.debug("LibsInitTasksTest", "debug line");
        assertFalse(ShadowLog.getLogsForTag("LibsInitTasksTest").isEmpty());

        // Initializing again with false must turn debug output off, so the flag is applied on each
        // initialize, not only the first.
        initialize(false);
        ShadowLog.reset();
        Logger.debug("LibsInitTasksTest", "debug line");
        assertTrue(ShadowLog.getLogsForTag("LibsInitTasksTest").isEmpty());
    }
}
