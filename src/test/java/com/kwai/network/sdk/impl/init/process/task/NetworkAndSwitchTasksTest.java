/*
 * Runs the switch task and the registered NetworkApi against an AdServerStandIn that each test
 * starts and stops for itself. setUp points AdUrls at the new server and empties both the
 * in-memory switch cache and the stored biz list, so nothing left by initialize can answer in the
 * server's place. One test fetches switches, stops the server and reads them back from SpUtils
 * storage. The others go through send, which waits for the callback and records its data,
 * exception, ResponseInfo and thread in an Outcome.
 */
package com.kwai.network.sdk.impl.init.process.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.kwai.network.example.PluginHost;
import com.kwai.network.framework.adCommon.constants.AdCommonConstants;
import com.kwai.network.framework.adRequest.request.CommonRequest;
import com.kwai.network.framework.adRequest.url.AdUrls;
import com.kwai.network.library.base.utils.SpUtils;
import com.kwai.network.library.switchconfig.AllianceSwitchConfigManager;
import com.kwai.network.library.switchconfig.model.AllianceSwitchModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import services.NetworkApi;
import services.SwitchConfigService;
import standin.AdServerStandIn;

/**
 * The switch and network tasks as InitLibsProcess calls them after initialize, against an ad
 * server stand-in of the test's own.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkAndSwitchTasksTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private AdServerStandIn standIn;

    @Before
    public void setUp() throws Exception {
        LibsInitTasksTest.initialize(false);
        // A fresh server for each test, so endpoints and switch edits stay within that test.
        standIn = AdServerStandIn.start();
        AdUrls.setBaseUrl(standIn.baseUrl());
        AllianceSwitchConfigManager.INSTANCE.cacheMap.clear();
        // nor the switches that initialize stored
        SpUtils.putString("alliance_sp_switch", "key_alliance_sp_switch_biz", "");
    }

    @After
    public void tearDown() {
        // Frees the server's port after every test.
        standIn.stop();
    }

    @Test
    public void storedSwitchesServeWhenTheServerIsDown() throws Exception {
        // Set to false so the stored value can be told apart from the default true passed to
        // isEnabled below.
        standIn.setSwitch("enableInterstitial", false);
        new SwitchInitTask().runInit(context);
        awaitSwitch("enableInterstitial");
        // With the server down and the cache cleared, only the stored switches can answer.
        standIn.stop();
        AllianceSwitchConfigManager.INSTANCE.cacheMap.clear();
        // a biz whose entry is gone is skipped, and the ones after it are still read
        String bizList = SpUtils.getString("alliance_sp_switch", "key_alliance_sp_switch_biz", "");
        // substring(1) drops the list's opening bracket, so ["a"] becomes ["gone","a"], with a
        // missing biz placed first.
        SpUtils.putString("alliance_sp_switch", "key_alliance_sp_switch_biz", "[\"gone\"," + bizList.substring(1));

        // The assertion follows at once, so this run must load the stored switches before it
        // returns.
        new SwitchInitTask().runInit(context);
        assertFalse(ServiceManager.get(SwitchConfigService.class)
                .isEnabled(AdCommonConstants.SWITCH_ENABLE_FEATURE_INTERSTITIAL, true));
    }

    @Test
    public void answerReachesSuccessOnTheMainThreadReadIntoItsModel() throws Exception {
        // AdUrls.switchUrl now leads to this server's /rest/config/switches.
        Outcome outcome = send(AdUrls.switchUrl, AllianceSwitchModel.class);
        assertNull(outcome.exception);
        // The answer is expected on the main looper's thread, not on the thread that did the
        // request.
        assertSame(Looper.getMainLooper().getThread(), outcome.thread);
        // Read from the envelope's data into AllianceSwitchModel; adFormat is the first biz in
        // switches.json.
        assertEquals("adFormat", ((AllianceSwitchModel) outcome.data).switches.get(0).biz);
        // Only one request reached the server for this call.
        assertEquals(1, standIn.received("/rest/config/switches").size());
    }

    @Test
    public void serverErrorsReachFailureWithTheirCode() throws Exception {
        // The server's handle turns a throwing endpoint into HTTP 500.
        standIn.addEndpoint("/test/throws", request -> {
            throw new IllegalStateException("broken");
        });
        // HTTP 200 carrying the envelope's own error code 40400 and its message.
        standIn.addEndpoint("/test/refuses", request -> AdServerStandIn.Answer.error(40400, "no ad"));
        standIn.addEndpoint("/test/text", request -> AdServerStandIn.Answer.raw(200, "text/plain", "not json"));
        // A valid envelope whose data is a number rather than an object.
        standIn.addEndpoint("/test/number", request -> AdServerStandIn.Answer.data(5));

        // The HTTP status is what appears as the info code here.
        assertEquals(500, send(standIn.baseUrl() + "/test/throws", AllianceSwitchModel.class).info.code);
        Outcome refused = send(standIn.baseUrl() + "/test/refuses", AllianceSwitchModel.class);
        assertEquals(40400, refused.info.code);
        assertEquals("no ad", refused.info.message);
        // Text that isn't JSON and data of the wrong shape both fail with the same parse message.
        assertEquals("Json.fromJson error",
                send(standIn.baseUrl() + "/test/text", AllianceSwitchModel.class).exception.getMessage());
        assertEquals("Json.fromJson error",
                send(standIn.baseUrl() + "/test/number", AllianceSwitchModel.class).exception.getMessage());
        // Once the server stops, the switch URL gets no response at all.
        standIn.stop();
        assertEquals("response is null", send(AdUrls.switchUrl, AllianceSwitchModel.class).exception.getMessage());
    }

    private static void awaitSwitch(String key) throws InterruptedException {
        // await giving false fails the test here.
        assertTrue(PluginHost.await(() -> AllianceSwitchConfigManager.INSTANCE.cacheMap.containsKey(key)));
    }

    /** Sends a request to url through the registered network API and waits for how it ends. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Outcome send(String url, Class dataClass) throws InterruptedException {
        CommonRequest request = new CommonRequest();
        // Only the URL is set; the rest of CommonRequest keeps its defaults.
        request.url = url;
        Outcome outcome = new Outcome();
        // dataClass is the type the answer's data is parsed into; it is a raw Class, hence the
        // suppressed warnings.
        ServiceManager.get(NetworkApi.class).enqueue(request, new NetworkApi.Callback(dataClass) {
            @Override
            public void onSuccess(NetworkApi.Request request, @Nullable Object data,
                    @NonNull NetworkApi.Listener.ResponseInfo info) {
                outcome.data = data;
                outcome.end(info);
            }

            @Override
            public void onFailure(NetworkApi.Request request, Exception exception,
                    @NonNull NetworkApi.Listener.ResponseInfo info) {
                outcome.exception = exception;
                outcome.end(info);
            }
        });
        // await's result is ignored, and assertNotNull fails the call when neither callback came.
        PluginHost.await(() -> outcome.info != null);
        assertNotNull(outcome.info);
        return outcome;
    }

    /**
     * Filled by whichever callback runs. info is written last, and send treats a non-null info as
     * the sign that the call has ended.
     */
    private static final class Outcome {
        Object data;
        Exception exception;
        NetworkApi.Listener.ResponseInfo info;
        Thread thread;

        void end(NetworkApi.Listener.ResponseInfo info) {
            // Recorded before info, so thread is already set once send sees info.
            this.thread = Thread.currentThread();
            this.info = info;
        }
    }
}
