package com.kwai.network.sdk.impl.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.kwai.network.example.PluginHost;
import com.kwai.network.framework.adRequest.url.AdUrls;
import com.kwai.network.library.adsafemode.SafeModeManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import standin.AdServerStandIn;

/**
 * A start after launches that never finished runs init in safe mode: the recover step clears what
 * the SDK stored and leaves safe mode.
 */
@RunWith(RobolectricTestRunner.class)
public class SafeModeInitTest {

    @Test
    public void secondUnfinishedLaunchRecoversAndLeavesSafeMode() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        // Safe-mode state lives in these prefs, and the test reads them back afterwards.
        SharedPreferences safeMode = context.getSharedPreferences("safe_mode_sp", Context.MODE_PRIVATE);
        // the last launch crashed before its flag was cleared, and one before it too
        safeMode.edit().putBoolean("safe_mode_safe_flg", true).putInt("safe_mode_crash_count", 1).commit();
        // Stores a switch config so its prefs file exists; the recovery must delete it.
        context.getSharedPreferences("alliance_sp_switch", Context.MODE_PRIVATE).edit()
                .putString("key_alliance_sp_switch_biz", "[]").commit();
        File switches = new File(context.getFilesDir().getParent(), "shared_prefs/alliance_sp_switch.xml");
        // The commit must have written the file, so its absence later shows that recovery removed
        // it.
        assertTrue(switches.exists());
        // This static flag is cleared so that init runs the safe-mode check again, even after
        // other tests in this JVM.
        SafeModeManager.monitorStarted = false;

        PluginHost host = new PluginHost();
        // the server is down, so no switches come after the recovery to be stored again
        AdServerStandIn down = AdServerStandIn.start();
        // Stopped at once, so requests to its base URL fail.
        down.stop();
        AdUrls.setBaseUrl(down.baseUrl());
        Map<String, Object> args = new HashMap<>();
        args.put("appId", "a1");
        args.put("token", "t1");
        args.put("isDebug", true);
        // Waits up to 5000 ms for init, recovery included, to reply.
        assertEquals("success: true", host.call("initialize", args, 5000).toString());

        // Recovery deleted the stored switches, and the failed request stored none again.
        assertFalse(switches.exists());
        // Leaving safe mode sets the crash count back to 0; the default of -1 would show that the
        // key was removed instead.
        assertEquals(0, safeMode.getInt("safe_mode_crash_count", -1));
        AdUrls.setBaseUrl(PluginHost.standIn.baseUrl());
    }
}
