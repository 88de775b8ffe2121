/*
 * Drives the logging and crash tasks and reads back what reached an AdServerStandIn. setUp runs
 * initialize, clears the switch cache, rebuilds the logger through AdLoggerServiceInitTask and
 * empties EventCacheHolder.cache, so each test sees only the events it causes. The logging tests
 * advance Robolectric's main looper in steps through awaitLog until the wanted event shows up in a
 * batch at a log path. The crash tests find reports at /rest/log/crash through crashEvent. Most
 * tests use the shared PluginHost.standIn; the sampling test starts its own server so that its
 * switch edit stays out of the others.
 */
package com.kwai.network.sdk.impl.init.process.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.os.Looper;

import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.kwai.network.example.PluginHost;
import com.kwai.network.framework.adRequest.url.AdUrls;
import com.kwai.network.library.crash.utils.LayoutUtils;
import com.kwai.network.library.customLogger.api.CustomLoggerConfig;
import com.kwai.network.library.customLogger.intenal.CustomEventRation;
import com.kwai.network.library.customLogger.intenal.CustomLoggerConstants;
import com.kwai.network.library.switchconfig.AllianceSwitchConfigManager;
import com.kwai.network.sdk.core.logreport.EventCacheHolder;
import com.kwai.network.sdk.impl.init.InitCallbackDelegate;
import com.kwai.network.sdk.impl.init.InitResultHandler;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import services.SwitchConfigService;
import standin.AdServerStandIn;

/**
 * The log and crash tasks as InitLibsProcess calls them after initialize: what the SDK logs and
 * the exceptions it meets reach the ad server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LogAndCrashTasksTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Runs before the clearing below, so whatever initialize cached is wiped before each test.
        LibsInitTasksTest.initialize(true);
        // no switches: each event keeps its logger's own ratio
        AllianceSwitchConfigManager.INSTANCE.cacheMap.clear();
        // Built again after the switch cache is emptied, so the logger starts without any sampling
        // switch.
        new AdLoggerServiceInitTask().runInit(context);
        // Emptied last, after both setup steps, so nothing they queued is counted as the test's
        // own.
        EventCacheHolder.cache.clear();
    }

    @Test
    public void initializesEventReachesTheLogEndpointInABatchWithItsAppId() throws Exception {
        // Called again after setUp's clearing, so the success event is logged after the cache was
        // emptied.
        LibsInitTasksTest.initialize(true);
        // Each pass advances the looper by the report interval, so a batch falls due on every
        // step.
        JSONObject entry = awaitLog(PluginHost.standIn, "/rest/log/apm", "alliance_sdk_init_success",
                CustomLoggerConstants.REPORT_INTERVAL_MILLIS);
        // Every batched entry carries the app id and the logger that wrote it.
        assertEquals("a1", entry.getString("appId"));
        assertEquals("CommonAdLogger", entry.getString("source"));
    }

    @Test
    public void initFailureReachesTheErrorLogAtOnce() throws Exception {
        // The failure path with code 1002001, called directly with no init chain around it.
        new InitCallbackDelegate(null).onFail(1002001, "crash task failed");
        // no batch time passes: the entry is sent at once
        JSONObject entry = awaitLog(PluginHost.standIn, "/rest/log/error", "alliance_sdk_init_error", 0);
        // The message maps the event id to a JSON string in which the code is text, so it is
        // compared as "1002001".
        assertEquals("{\"errorCode\":\"1002001\"}", entry.getJSONObject("message").getString("alliance_sdk_init_error"));
    }

    @Test
    public void anEventSampledAtZeroInTheSwitchesIsNotSent() throws Exception {
        // A server of this test's own, so the changed switch never reaches PluginHost.standIn.
        AdServerStandIn standIn = AdServerStandIn.start();
        try {
            AdUrls.setBaseUrl(standIn.baseUrl());
            // Ratio 0 for the success event; setSwitch throws when switches.json has no such key.
            standIn.setSwitch(CustomLoggerConstants.CUSTOM_EVENT_RATION_SWITCH_KEY,
                    new JSONObject("{\"rationMap\": {\"alliance_sdk_init_success\": 0}}"));
            new SwitchInitTask().runInit(context);
            // Waits until the fetched ratio can be read through SwitchConfigService, before the
            // logger is rebuilt.
            PluginHost.await(() -> Double.valueOf(0).equals(ration("alliance_sdk_init_success")));
            // Rebuilt now that the ratio is cached, so the logger is made with it.
            new AdLoggerServiceInitTask().runInit(context);

            // Logs alliance_sdk_init_success, which the ratio of 0 must drop.
            new InitCallbackDelegate(null).onSuccess();
            // A control event logged after it; once the control arrives, any batch the success
            // event could have joined has been sent.
            CustomLoggerConfig.commonLogger.logEvent("control", "");
            awaitLog(standIn, "/rest/log/apm", "control", CustomLoggerConstants.REPORT_INTERVAL_MILLIS);
            // Checks every apm batch this server received, not only the batch that held the
            // control.
            for (AdServerStandIn.Received batch : standIn.received("/rest/log/apm")) {
                assertFalse(batch.body.contains("alliance_sdk_init_success"));
            }
        } finally {
            // In finally, so the server is stopped even when an assertion fails.
            standIn.stop();
        }
    }

    @Test
    public void uncaughtExceptionIsReportedThenPassedToTheHandlerBefore() throws Exception {
        // The default handler is process-wide, so the earlier one is put back in finally.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // the crash event at the stand-in as the handler before is called
        List<JSONObject> reported = new CopyOnWriteArrayList<>();
        // CrashInitTask finds this handler already installed. When the exception is passed on to
        // it, the crash report must already be at the server.
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            try {
                // crashEvent gives null when no report holds the message yet, and that null is
                // what gets recorded.
                reported.add(crashEvent(throwable.getMessage()));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        try {
            // Installed after the recording handler, so that handler is the one before it.
            new CrashInitTask().runInit(context);
            // the main thread, which the network's answers come on, and another
            for (String name : new String[] {Thread.currentThread().getName(), "worker"}) {
                // The message names the thread, so crashEvent can tell the two reports apart.
                IllegalStateException crash = new IllegalStateException("broke on " + name);
                if (name.equals("worker")) {
                    // The exception leaves run and reaches the default handler on the worker
                    // thread; join waits for that.
                    Thread worker = new Thread(() -> {
                        throw crash;
                    }, name);
                    worker.start();
                    worker.join();
                } else {
                    // as the JVM does when the exception ends the main looper's thread
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
                }
                // The last lookup recorded; null means the report was not at the server when the
                // earlier handler ran.
                JSONObject event = reported.get(reported.size() - 1);
                assertNotNull("not at the stand-in: " + crash, event);
                assertEquals("crash", event.getString("type"));
                assertEquals(name, event.getString("thread"));
                assertEquals("a1", event.getString("appId"));
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void exceptionsReportedDuringInitAreSentOnceInitCompletes() throws Exception {
        // The task is installed, but init has not completed, so this report must be held back.
        new CrashInitTask().runInit(context);
        LayoutUtils.reportException(new IllegalArgumentException("task broke"), "SomeInitTask failed");
        // 100 ms of real time, then the main looper is idled, give any early send its chance to
        // arrive.
        Thread.sleep(100);
        PluginHost.idle();
        assertNull(crashEvent("task broke"));

        // as the init chain does once its last step is done
        new InitResultHandler(new InitCallbackDelegate(null)).onComplete(null, null);
        // Polls for up to 5 seconds. If the report never comes, crashEvent gives null and the
        // getString call below throws.
        long end = System.currentTimeMillis() + 5000;
        while (crashEvent("task broke") == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        // An exception reported this way has type "exception", unlike the "crash" type of uncaught
        // ones.
        assertEquals("exception", crashEvent("task broke").getString("type"));
    }

    /**
     * Null when the ration switch is not cached or has no entry for eventId.
     */
    private static Double ration(String eventId) {
        CustomEventRation ration = ServiceManager.get(SwitchConfigService.class)
                .getConfig(CustomLoggerConstants.CUSTOM_EVENT_RATION_SWITCH_KEY, CustomEventRation.class, null);
        return ration == null ? null : ration.rationMap.get(eventId);
    }

    /**
     * Lets stepMillis pass on the main looper at a time until the stand-in has an entry of eventId
     * at path, and gives that entry.
     */
    private static JSONObject awaitLog(AdServerStandIn standIn, String path, String eventId, long stepMillis)
            throws Exception {
        // A 5-second deadline in wall time, however far the looper clock is pushed.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            for (AdServerStandIn.Received request : standIn.received(path)) {
                // Each entry holds its event as a JSON string under custom_stat_value, which is
                // why it is parsed a second time.
                JSONArray events = request.json().getJSONArray("eventList");
                for (int i = 0; i < events.length(); i++) {
                    JSONObject entry = new JSONObject(events.getJSONObject(i).getString("custom_stat_value"));
                    if (eventId.equals(entry.getString("eventId"))) {
                        return entry;
                    }
                }
            }
            // Moves Robolectric's clock ahead so timed batch sends can run; with a step of 0, only
            // the tasks already due run.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis));
            // A real pause, so the network threads can deliver between looper steps.
            Thread.sleep(10);
        }
        throw new AssertionError("no " + eventId + " at " + path);
    }

    /** The event that the shared stand-in's crash reports hold whose message has text, else null. */
    private static JSONObject crashEvent(String text) throws Exception {
        // Crash requests nest their events as eventList.event, unlike the log batches' flat
        // eventList.
        for (AdServerStandIn.Received request : PluginHost.standIn.received("/rest/log/crash")) {
            JSONArray events = request.json().getJSONObject("eventList").getJSONArray("event");
            for (int i = 0; i < events.length(); i++) {
                // The first event whose message contains the text, across the crash requests in
                // arrival order.
                if (events.getJSONObject(i).getString("message").contains(text)) {
                    return events.getJSONObject(i);
                }
            }
        }
        return null;
    }
}
