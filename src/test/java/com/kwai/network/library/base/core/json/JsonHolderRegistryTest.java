package com.kwai.network.library.base.core.json;

import static org.junit.Assert.assertEquals;

import com.kwai.network.framework.adCommon.model.KNAdInfo;
import com.kwai.network.framework.adCommon.model.KNData;
import com.kwai.network.library.datamonitor.bean.ReportCheckDataRule;
import com.kwai.network.library.switchconfig.model.AllianceSwitchModel;
import com.kwai.network.sdk.impl.init.process.task.JsonInitTask;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Server answers and configs read into their models through the holders that JsonInitTask
 * registers, and write back to the same JSON.
 */
@RunWith(RobolectricTestRunner.class)
public class JsonHolderRegistryTest {

    @Before
    public void registerHolders() {
        new JsonInitTask().runInit(RuntimeEnvironment.getApplication());
    }

    private static String ad(long creativeId, String price, String template, String videoUrl) {
        return "{\"creativeId\":" + creativeId + ",\"price\":\"" + price + "\","
                + "\"knPackInfo\":{\"riaidBase64Str\":\"" + template + "\","
                + "\"videoInfo\":{\"width\":720,\"height\":1280,\"cdn\":{\"url\":\"" + videoUrl + "\"}}},"
                + "\"adTrackInfo\":[{\"actionType\":2,\"adTrackUrl\":[{\"url\":\"https://track.example/t?c="
                + creativeId + "\",\"urlOpenType\":1}]}]}";
    }

    @Test
    public void serverAnswerReadsIntoTheModelsAndWritesBackTheSameJson() throws Exception {
        JSONObject answer = new JSONObject("{\"adInfoList\":["
                + ad(1234567890123L, "1.25", "CgRyb290", "https://cdn.example/v1.mp4") + ","
                + ad(42L, "0.5", "EgJhZA==", "https://cdn.example/v2.mp4") + "]}");

        KNData data = JsonHolderRegistry.fromJson(answer, KNData.class);

        assertEquals(2, data.adInfoList.size());
        KNAdInfo first = data.adInfoList.get(0);
        assertEquals(1234567890123L, first.creativeId);
        assertEquals("1.25", first.price);
        assertEquals("CgRyb290", first.knPackInfo.riaidBase64Str);
        KNAdInfo second = data.adInfoList.get(1);
        assertEquals("https://cdn.example/v2.mp4", second.knPackInfo.videoInfo.cdn.url);
        assertEquals("https://track.example/t?c=42", second.adTrackInfo.get(0).adTrackUrl.get(0).url);
        assertEquals(answer.toString(), data.toJson().toString());
    }

    @Test
    public void switchConfigReadsAndWritesBackAndAMissingFieldKeepsItsDefault() throws Exception {
        JSONObject config = new JSONObject("{\"switches\":[{\"biz\":\"ad\",\"values\":["
                + "{\"key\":\"enableInterstitial\",\"policy\":1,\"ver\":\"3\",\"value\":true},"
                + "{\"key\":\"ratio\",\"value\":{\"a\":0.1}}]}]}");

        AllianceSwitchModel model = JsonHolderRegistry.fromJson(config, AllianceSwitchModel.class);

        AllianceSwitchModel.SwitchItemModel ratio = model.switches.get(0).values.get(1);
        assertEquals(true, model.switches.get(0).values.get(0).value);
        assertEquals(0, ratio.policy);
        assertEquals("", ratio.ver);
        assertEquals(config.toString(), model.toJson().toString());

        ReportCheckDataRule rule = JsonHolderRegistry.fromJson(new JSONObject("{\"ignore\":true}"),
                ReportCheckDataRule.class);
        assertEquals(1.0, rule.checkRate, 0);
    }
}
