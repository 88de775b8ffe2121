/*
 * Holds one shared logger instance for each ad area and sets up custom event logging. init first
 * loads the event ration settings from the switch configuration service into
 * CustomEventRationHolder. It then schedules CustomLoggerTask on AdTaskManager, and it does this
 * even when loading the settings failed.
 */
package com.kwai.network.library.customLogger.api;

import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.kwai.network.ads.AdTaskManager;
import com.kwai.network.library.customLogger.impl.AllianceDataMonitorLogger;
import com.kwai.network.library.customLogger.impl.AllianceMediaPlayerLogger;
import com.kwai.network.library.customLogger.impl.AllianceRewardCustomerLogger;
import com.kwai.network.library.customLogger.impl.AllianceRiaidLogger;
import com.kwai.network.library.customLogger.impl.CommonAdLogger;
import com.kwai.network.library.customLogger.impl.InterstitialAdLogger;
import com.kwai.network.library.customLogger.intenal.CustomEventRation;
import com.kwai.network.library.customLogger.intenal.CustomEventRationHolder;
import com.kwai.network.library.customLogger.intenal.CustomLoggerConstants;
import com.kwai.network.library.customLogger.intenal.CustomLoggerTask;
import com.kwai.network.library.log.api.Logger;

import core.ConfigService;
import services.SwitchConfigService;

import org.json.JSONObject;

public class CustomLoggerConfig {

    public static final CustomLogger riaidLogger = new AllianceRiaidLogger();//RIAID监控
    public static final CustomLogger rewardLogger = new AllianceRewardCustomerLogger();//激励广告日志上送
    public static final CustomLogger interstitialLogger = new InterstitialAdLogger();//插屏广告日志上送
    public static final CustomLogger commonLogger = new CommonAdLogger();//兜底日志上送
    public static final CustomLogger dataMonitorLogger = new AllianceDataMonitorLogger();//数据监控
    public static final CustomLogger mediaPlayerLogger = new AllianceMediaPlayerLogger();//视频播放监控
    /**
     * This is a separate CommonAdLogger object from commonLogger: the two share a class but not an
     * instance.
     */
    public static final CustomLogger requestLogger = new CommonAdLogger();//广告请求日志上送

    public static void init() {
        try {
            ConfigService configInterface = ServiceManager.get(SwitchConfigService.class);
            // If no config service is registered, the ration becomes null. Otherwise the service
            // is given a fresh CustomEventRation as the fallback value.
            CustomEventRationHolder.ration = configInterface == null ? null : configInterface.getConfig(
                    CustomLoggerConstants.CUSTOM_EVENT_RATION_SWITCH_KEY, CustomEventRation.class,
                    new CustomEventRation());

        } catch (Exception e) {
            // On failure the holder keeps whatever ration it already had, and init still schedules
            // the task below.
            Logger.error("CustomLoggerConfig", "initCustomEventRation Error " + e.getMessage());
        }

        AdTaskManager.getInstance().execute(new CustomLoggerTask(), new JSONObject(), false, true);
    }

}
