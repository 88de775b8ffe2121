/*
 * Fills the static JsonHolderRegistry.holders table with one JSON holder per model class, covering
 * crash settings, log upload responses and config, ad data, switch config, data monitor rules and
 * custom event ratios. The table is keyed by class and shared across the process, so any code that
 * asks it for one of these classes relies on this task's runInit having already run. The task is
 * marked for MAX and SAFE, and its other methods only supply a fixed id, a name and error text.
 */
package com.kwai.network.sdk.impl.init.process.task;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.network.framework.adCommon.model.AdTrackInfo;
import com.kwai.network.framework.adCommon.model.KNAdInfo;
import com.kwai.network.framework.adCommon.model.KNData;
import com.kwai.network.framework.adCommon.model.KNPackInfo;
import com.kwai.network.library.base.core.json.JsonHolderRegistry;
import com.kwai.network.library.crash.CrashUploadRateConfig;
import com.kwai.network.library.crash.config.BlockConfig;
import com.kwai.network.library.crash.config.FeatureConfig;
import com.kwai.network.library.crash.config.MonitorConfig;
import com.kwai.network.library.crash.model.CrashRation;
import com.kwai.network.library.crash.model.ExceptionRemoteConfig;
import com.kwai.network.library.crash.model.message.AnrReason;
import com.kwai.network.library.crash.report.ReportEvent;
import com.kwai.network.library.customLogger.intenal.CustomEventRation;
import com.kwai.network.library.datamonitor.bean.CheckPointRuleMap;
import com.kwai.network.library.datamonitor.bean.DataCheckRuleMap;
import com.kwai.network.library.datamonitor.bean.ReportCheckDataRule;
import com.kwai.network.library.datamonitor.bean.VersionRule;
import com.kwai.network.library.log.obiwan.obiwan.upload.model.LogEndResponse;
import com.kwai.network.library.log.obiwan.obiwan.upload.model.LogPrepareResponse;
import com.kwai.network.library.log.obiwan.obiwan.upload.model.LogStartResponse;
import com.kwai.network.library.log.obiwan.obiwan.upload.model.LogUploadTokenResponse;
import com.kwai.network.library.log.obiwan.obiwan.upload.model.StartExtra;
import com.kwai.network.library.log.obiwan.obiwan.upload.retrieve.azeroth.ObiwanConfig;
import com.kwai.network.library.switchconfig.model.AllianceSwitchModel;
import com.kwai.network.sdk.api.InitMode;
import com.kwai.network.sdk.core.json.holder.AdTrackInfoJsonHolder;
import com.kwai.network.sdk.core.json.holder.AdTrackUrlJsonHolder;
import com.kwai.network.sdk.core.json.holder.AllianceSwitchJsonHolder;
import com.kwai.network.sdk.core.json.holder.AllianceSwitchWrapJsonHolder;
import com.kwai.network.sdk.core.json.holder.AnrReasonHolder;
import com.kwai.network.sdk.core.json.holder.BlockConfigHolder;
import com.kwai.network.sdk.core.json.holder.CdnHolder;
import com.kwai.network.sdk.core.json.holder.CheckPointRuleMapHolder;
import com.kwai.network.sdk.core.json.holder.CrashRationHolder;
import com.kwai.network.sdk.core.json.holder.CrashUploadRateConfigHolder;
import com.kwai.network.sdk.core.json.holder.CustomEventRationHolder;
import com.kwai.network.sdk.core.json.holder.DataCheckRuleMapHolder;
import com.kwai.network.sdk.core.json.holder.ExceptionRemoteConfigHolder;
import com.kwai.network.sdk.core.json.holder.FeatureConfigHolder;
import com.kwai.network.sdk.core.json.holder.KNAdInfoHolder;
import com.kwai.network.sdk.core.json.holder.KNDataHolder;
import com.kwai.network.sdk.core.json.holder.KNPackInfoHolder;
import com.kwai.network.sdk.core.json.holder.ObiwanConfigJsonHolder;
import com.kwai.network.sdk.core.json.holder.ObiwanLogConfigHolder;
import com.kwai.network.sdk.core.json.holder.ObiwanTaskJsonHolder;
import com.kwai.network.sdk.core.json.holder.LogEndResponseHolder;
import com.kwai.network.sdk.core.json.holder.LogPrepareResponseHolder;
import com.kwai.network.sdk.core.json.holder.LogStartResponseHolder;
import com.kwai.network.sdk.core.json.holder.LogUploadTokenResponseHolder;
import com.kwai.network.sdk.core.json.holder.MonitorConfigHolder;
import com.kwai.network.sdk.core.json.holder.ReportCheckDataRuleJsonHolder;
import com.kwai.network.sdk.core.json.holder.ReportEventHolder;
import com.kwai.network.sdk.core.json.holder.StartExtraJsonHolder;
import com.kwai.network.sdk.core.json.holder.SwitchItemModelJsonHolder;
import com.kwai.network.sdk.core.json.holder.VersionRuleJsonHolder;
import com.kwai.network.sdk.core.json.holder.VideoInfoJsonHolder;
import com.kwai.network.sdk.impl.init.InitModes;

@InitModes({InitMode.MAX, InitMode.SAFE})
public class JsonInitTask extends InitTask {

    @Override
    public int getTaskId() {
        return 1002007;
    }

    @Override
    public String describeError(@Nullable Throwable t) {
        // For a null throwable the text ends with "t = " and nothing after it.
        String message = "json初始化失败。";
        message += "t = " + (null != t ? t.toString() : "");
        return message;
    }

    // Each call adds a fresh holder instance, and no class is registered twice in this method, so
    // the order of these calls does not decide which holder a class ends up with here.
    @Override
    public void runInit(@NonNull Context application) {
        // Crash library configs and models: feature, rate, monitor, block, ANR reason and remote
        // exception settings, and the crash report's events.
        JsonHolderRegistry.holders.put(FeatureConfig.class, new FeatureConfigHolder());
        JsonHolderRegistry.holders.put(CrashRation.class, new CrashRationHolder());
        JsonHolderRegistry.holders.put(MonitorConfig.class, new MonitorConfigHolder());
        JsonHolderRegistry.holders.put(CrashUploadRateConfig.class, new CrashUploadRateConfigHolder());
        JsonHolderRegistry.holders.put(BlockConfig.class, new BlockConfigHolder());
        JsonHolderRegistry.holders.put(AnrReason.class, new AnrReasonHolder());
        JsonHolderRegistry.holders.put(ExceptionRemoteConfig.class, new ExceptionRemoteConfigHolder());
        JsonHolderRegistry.holders.put(ReportEvent.class, new ReportEventHolder());

        // Log upload models: the end, prepare, start and upload-token responses, the start extra,
        // and ObiwanConfig with its nested Task and LogConfig types, each nested type registered
        // under its own class key next to the enclosing ObiwanConfig.
        JsonHolderRegistry.holders.put(LogEndResponse.class, new LogEndResponseHolder());
        JsonHolderRegistry.holders.put(ObiwanConfig.class, new ObiwanConfigJsonHolder());
        JsonHolderRegistry.holders.put(ObiwanConfig.Task.class, new ObiwanTaskJsonHolder());
        JsonHolderRegistry.holders.put(LogPrepareResponse.class, new LogPrepareResponseHolder());
        JsonHolderRegistry.holders.put(LogStartResponse.class, new LogStartResponseHolder());
        JsonHolderRegistry.holders.put(LogUploadTokenResponse.class, new LogUploadTokenResponseHolder());
        JsonHolderRegistry.holders.put(ObiwanConfig.LogConfig.class, new ObiwanLogConfigHolder());
        JsonHolderRegistry.holders.put(StartExtra.class, new StartExtraJsonHolder());

        // Ad data models: KNData, KNAdInfo, KNPackInfo with its nested VideoInfo and
        // VideoInfo.CDN, and AdTrackInfo with its nested AdTrackUrl; nested classes again get
        // separate keys, so CDN, two levels deep, has a line of its own.
        JsonHolderRegistry.holders.put(KNPackInfo.VideoInfo.class, new VideoInfoJsonHolder());
        JsonHolderRegistry.holders.put(AdTrackInfo.AdTrackUrl.class, new AdTrackUrlJsonHolder());
        JsonHolderRegistry.holders.put(KNPackInfo.class, new KNPackInfoHolder());
        JsonHolderRegistry.holders.put(KNData.class, new KNDataHolder());
        JsonHolderRegistry.holders.put(AdTrackInfo.class, new AdTrackInfoJsonHolder());
        JsonHolderRegistry.holders.put(KNAdInfo.class, new KNAdInfoHolder());
        JsonHolderRegistry.holders.put(KNPackInfo.VideoInfo.CDN.class, new CdnHolder());

        // Switch config models: AllianceSwitchModel plus its SwitchItemModel and SwitchItemWrap,
        // the same types SwitchInitTask builds when it reads cached switch values from
        // SharedPreferences.
        JsonHolderRegistry.holders.put(AllianceSwitchModel.class, new AllianceSwitchJsonHolder());
        JsonHolderRegistry.holders.put(AllianceSwitchModel.SwitchItemModel.class, new SwitchItemModelJsonHolder());
        JsonHolderRegistry.holders.put(AllianceSwitchModel.SwitchItemWrap.class, new AllianceSwitchWrapJsonHolder());

        // Data monitor rule models: the report check rule, the data check rule map, the check
        // point rule map and the version rule.
        JsonHolderRegistry.holders.put(ReportCheckDataRule.class, new ReportCheckDataRuleJsonHolder());
        JsonHolderRegistry.holders.put(DataCheckRuleMap.class, new DataCheckRuleMapHolder());
        JsonHolderRegistry.holders.put(CheckPointRuleMap.class, new CheckPointRuleMapHolder());
        JsonHolderRegistry.holders.put(VersionRule.class, new VersionRuleJsonHolder());

        // Custom logger event ratio model, the last entry; a model class with no line in this
        // method has no holder added by this task.
        JsonHolderRegistry.holders.put(CustomEventRation.class, new CustomEventRationHolder());
    }

    @Override
    public String getTaskName() {
        return "JsonInitTask";
    }

}
