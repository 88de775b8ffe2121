package com.kwai.network.library.switchconfig;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.network.framework.adCommon.constants.CleanablePaths;
import com.kwai.network.framework.adRequest.request.CommonRequest;
import com.kwai.network.framework.adRequest.url.AdUrls;
import com.kwai.network.library.base.utils.SpUtils;
import com.kwai.network.library.log.api.Logger;
import com.kwai.network.library.switchconfig.model.AllianceSwitchModel;
import com.kwai.network.sdk.core.network.service.NetworkService;

import org.json.JSONArray;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import services.NetworkApi;

/**
 * The SDK's switches by key. SwitchInitTask fills cacheMap with the switches stored at the last
 * start; refresh fetches them from the server, puts them in and stores them for the next start.
 */
public final class AllianceSwitchConfigManager {
    /**
     * This is the only instance, because the constructor is private. Every reader and writer
     * shares its cacheMap.
     */
    public static final AllianceSwitchConfigManager INSTANCE = new AllianceSwitchConfigManager();
    private static final String SP_NAME = CleanablePaths.SharedPreferencePath.SWITCH;
    private static final String KEY_BIZ_LIST = "key_alliance_sp_switch_biz";

    /**
     * A concurrent map lets SwitchConfigService read switches without a lock while an answer puts
     * new ones in.
     */
    public final Map<String, AllianceSwitchModel.SwitchItemModel> cacheMap = new ConcurrentHashMap<>();

    private AllianceSwitchConfigManager() {
    }

    /**
     * Sends the switch request; when the answer comes (on the main thread) its switches replace
     * those of the same keys. It goes straight through NetworkService, since the switch task runs
     * before the tasks that register the network API.
     */
    public void refresh() {
        CommonRequest request = new CommonRequest();
        request.url = AdUrls.switchUrl;
        new NetworkService().enqueue(request, new NetworkApi.Callback<AllianceSwitchModel>(AllianceSwitchModel.class) {
            @Override
            public void onSuccess(NetworkApi.Request request, @Nullable Object data,
                    @NonNull NetworkApi.Listener.ResponseInfo info) {
                // With no data, nothing changes, and the switches stored at the last start stay in
                // force.
                if (data != null) {
                    update((AllianceSwitchModel) data);
                }
            }

            @Override
            public void onFailure(NetworkApi.Request request, Exception exception,
                    @NonNull NetworkApi.Listener.ResponseInfo info) {
                // A failure is only logged. cacheMap keeps what it held, and the stored switches
                // stay for the next start.
                Logger.warn("AllianceSwitchConfigManager", "refresh failed, code " + info.code + ": " + exception);
            }
        });
    }

    /** Puts the switches in, and stores them as SwitchInitTask reads them: the biz list, then each biz. */
    private void update(@NonNull AllianceSwitchModel model) {
        JSONArray bizList = new JSONArray();
        for (AllianceSwitchModel.SwitchItemWrap wrap : model.switches) {
            bizList.put(wrap.biz);
            // Each business is stored under its biz name as the key, in the same preferences file
            // as the biz list.
            SpUtils.putString(SP_NAME, wrap.biz, wrap.toJson().toString());
            for (AllianceSwitchModel.SwitchItemModel item : wrap.values) {
                // Keys are one space across businesses, so a later business's switch replaces an
                // earlier one of the same key. Switches missing from the answer stay in the map.
                cacheMap.put(item.key, item);
            }
        }
        // The list is written after every business it names, so it never names a business this
        // update has not yet stored.
        SpUtils.putString(SP_NAME, KEY_BIZ_LIST, bizList.toString());
    }
}
