/*
 * Sets up the switch config system at start-up: it binds SwitchConfigService to a
 * SwitchConfigFactory, then fills the cacheMap of AllianceSwitchConfigManager.INSTANCE from switch
 * values cached in the "alliance_sp_switch" SharedPreferences file, then calls refresh() on the
 * manager. The cache holds a JSON array of biz names under one key, and each biz name is itself a
 * key holding that biz's JSON object.
 */
package com.kwai.network.sdk.impl.init.process.task;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.kwai.network.library.base.utils.SpUtils;
import com.kwai.network.library.log.api.Logger;
import com.kwai.network.library.switchconfig.AllianceSwitchConfigManager;
import com.kwai.network.library.switchconfig.model.AllianceSwitchModel;
import com.kwai.network.sdk.api.InitMode;
import com.kwai.network.sdk.impl.component.SwitchConfigFactory;
import com.kwai.network.sdk.impl.init.InitModes;

import utils.SdkUtils;

import services.SwitchConfigService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@InitModes({InitMode.MAX, InitMode.SAFE})
public class SwitchInitTask extends InitTask {

    @Override
    public int getTaskId() {
        return 1002003;
    }

    @Override
    public String describeError(@Nullable Throwable t) {
        String message = "开关系统初始化异常。";
        message += "t = " + (null != t ? t.toString() : "");
        return message;
    }

    @Override
    public void runInit(Context application) {
        ServiceManager.register(SwitchConfigService.class, new SwitchConfigFactory());
        AllianceSwitchConfigManager manager = AllianceSwitchConfigManager.INSTANCE;
        Logger.info("AllianceSwitchConfigManager", "init ");
        // 从 SP 中读取缓存的开关配置并写入缓存表
        String bizStr = SpUtils.getString("alliance_sp_switch", "key_alliance_sp_switch_biz", "");
        Logger.debug("AllianceSwitchConfigManager", "readFromSP bizStr" + bizStr);
        // A missing key falls back to the empty default, which skips the cache read entirely;
        // refresh() below still runs.
        if (!TextUtils.isEmpty(bizStr)) {
            List<String> bizList = new ArrayList<>();
            if (!TextUtils.isEmpty(bizStr)) {
                try {
                    // If the stored array fails to parse, the error is logged and bizList stays
                    // empty, so no cached values are loaded.
                    bizList = SdkUtils.toStringList(new JSONArray(bizStr));
                } catch (Throwable e) {
                    Logger.error(e);
                }
            }
            if (!bizList.isEmpty()) {
                for (String biz : bizList) {
                    AllianceSwitchModel.SwitchItemWrap wrap = new AllianceSwitchModel.SwitchItemWrap();
                    String switchItemJson = SpUtils.getString("alliance_sp_switch", biz, "");
                    // An empty entry is skipped; later biz names in the list are still read.
                    if (TextUtils.isEmpty(switchItemJson)) {
                        continue;
                    }
                    Logger.debug("AllianceSwitchConfigManager",
                            "readFromSP biz:" + biz + " switchItemJson:" + switchItemJson);
                    try {
                        // Each stored object has the form {"biz": ..., "values": [...]}; a
                        // JSONException is printed and drops only this biz, and the loop goes on
                        // to the next name.
                        JSONObject object = new JSONObject(switchItemJson);
                        wrap.biz = object.optString("biz");
                        // org.json's optString returns the text "null" for a JSON null, so {"biz":
                        // null} gives "null" here, which this step turns into an empty string.
                        if (JSONObject.NULL.toString().equals(wrap.biz)) {
                            wrap.biz = "";
                        }
                        wrap.values = new ArrayList<>();
                        JSONArray array = object.optJSONArray("values");
                        if (array != null) {
                            // Each element of values is parsed into a new SwitchItemModel by its
                            // own parseJson; a missing values array leaves the list empty, so
                            // nothing is cached for that biz.
                            for (int i = 0; i < array.length(); i++) {
                                AllianceSwitchModel.SwitchItemModel item = new AllianceSwitchModel.SwitchItemModel();
                                item.parseJson(array.optJSONObject(i));
                                wrap.values.add(item);
                            }
                        }
                        if (wrap.values == null) {
                            continue;
                        }
                        Logger.debug("AllianceSwitchConfigManager", "updateCacheMap");
                        for (AllianceSwitchModel.SwitchItemModel model : wrap.values) {
                            // Items are stored under their key field, biz by biz in list order, so
                            // an item from a later biz is written after an earlier one with the
                            // same key.
                            manager.cacheMap.put(model.key, model);
                        }
                    } catch (JSONException e) {
                        Logger.printStackTrace(e);
                    }
                }
            }
        }
        // refresh() runs whether or not anything was read from the cache.
        manager.refresh();
    }

    @Override
    public String getTaskName() {
        return "KSwitchInitTask";
    }
}
