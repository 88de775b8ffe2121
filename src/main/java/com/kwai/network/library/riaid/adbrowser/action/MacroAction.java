/*
 * Fills the macros in a label map's values from the context's macro source and sends the filled
 * map to the action dispatcher through onEvent0. It then puts the raw values back so that the next
 * run substitutes again.
 */
package com.kwai.network.library.riaid.adbrowser.action;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwai.network.library.crash.utils.LayoutUtils;
import com.kwai.network.library.riaid.adbrowser.AdBrowserContext;

import app.proto.LabelMap;

import java.util.HashMap;
import java.util.Map;

public class MacroAction extends BaseAction<LabelMap> {
    public MacroAction(@NonNull AdBrowserContext context, @NonNull LabelMap action) {
        super(context, action);
    }

    @Override
    public boolean execute() {
        boolean success = false;
        // 保存原始变量
        Map<String, String> rawData = null;
        if (model.map != null) {
            rawData = new HashMap<>(model.map);
        }

        // 宏处理
        if (model.map != null) {
            for (Map.Entry<String, String> entry : model.map.entrySet()) {
                // A substitution that comes back null or empty keeps the original value instead of
                // blanking it.
                String text = LayoutUtils.replaceMacros(context.macroSource, entry.getValue());
                if (!TextUtils.isEmpty(text)) {
                    entry.setValue(text);
                }
            }
            context.actionDispatcher.onEvent0(model);
            success = true;
        }

        // 恢复
        if (rawData != null && rawData.size() > 0) {
            model.map = rawData;
        }

        // False only when model.map is null.
        return success;
    }
}
