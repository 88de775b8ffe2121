/*
 * Registers the JSON holders before each test, then maps JSONObjects to model classes through
 * JsonHolderRegistry and checks the results. It covers a switch config that writes back to
 * identical JSON text, a rule whose absent field keeps its default, and a list of longs read from
 * numbers of mixed size.
 */
package com.kwai.network.library.base.core.json;

import static org.junit.Assert.assertEquals;

import com.kwai.network.library.datamonitor.bean.ReportCheckDataRule;
import com.kwai.network.library.log.obiwan.obiwan.upload.model.StartExtra;
import com.kwai.network.library.switchconfig.model.AllianceSwitchModel;
import com.kwai.network.sdk.impl.init.process.task.JsonInitTask;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Configs read into their models through the holders that JsonInitTask registers, and write back
 * to the same JSON.
 */
@RunWith(RobolectricTestRunner.class)
public class JsonHolderRegistryTest {

    @Before
    public void registerHolders() {
        // Holders must be registered before any fromJson call in the tests.
        new JsonInitTask().runInit(RuntimeEnvironment.getApplication());
    }

    @Test
    public void switchConfigReadsAndWritesBackAndAMissingFieldKeepsItsDefault() throws Exception {
        JSONObject config = new JSONObject("{\"switches\":[{\"biz\":\"ad\",\"values\":["
                + "{\"key\":\"enableInterstitial\",\"policy\":1,\"ver\":\"3\",\"value\":true},"
                + "{\"key\":\"ratio\",\"value\":{\"a\":0.1}}]}]}");

        AllianceSwitchModel model = JsonHolderRegistry.fromJson(config, AllianceSwitchModel.class);

        // The second value gives only key and value, so its policy and ver keep their defaults of
        // 0 and the empty string.
        AllianceSwitchModel.SwitchItemModel ratio = model.switches.get(0).values.get(1);
        assertEquals(true, model.switches.get(0).values.get(0).value);
        assertEquals(0, ratio.policy);
        assertEquals("", ratio.ver);
        // Equal text means the defaulted policy and ver of the second item are not written back,
        // and keys come out in input order.
        assertEquals(config.toString(), model.toJson().toString());

        ReportCheckDataRule rule = JsonHolderRegistry.fromJson(new JSONObject("{\"ignore\":true}"),
                ReportCheckDataRule.class);
        assertEquals(1.0, rule.checkRate, 0);

        StartExtra extra = JsonHolderRegistry.fromJson(new JSONObject("{\"dateRangeList\":[1700,1700000000000]}"),
                StartExtra.class);
        // 1700 fits an int and 1700000000000 does not, yet both elements come back as Long.
        assertEquals(List.of(1700L, 1700000000000L), extra.dateRangeList);
    }
}
