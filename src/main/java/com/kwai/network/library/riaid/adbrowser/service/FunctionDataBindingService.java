/*
 * Turns an integer-looking key into text by passing the parsed number to the context's function
 * registry. A non-integer key, a missing registry or a number that fails to parse each yield an
 * empty string, so the composite resolver moves on.
 */
package com.kwai.network.library.riaid.adbrowser.service;

import androidx.annotation.NonNull;

import com.kwai.network.library.log.api.Logger;
import com.kwai.network.library.render.service.base.StringResolver;
import com.kwai.network.library.riaid.adbrowser.AdBrowserContext;
import com.kwai.network.library.riaid.adbrowser.function.FunctionRegistry;

import java.util.regex.Pattern;

/**
 * 整数形式的 dataHolder 交给 ADBrowser 的 FunctionOperator 转换为文本
 */
public class FunctionDataBindingService implements StringResolver {

    @NonNull
    public final AdBrowserContext adBrowser;

    public FunctionDataBindingService(@NonNull AdBrowserContext adBrowser) {
        this.adBrowser = adBrowser;
    }

    @Override
    @NonNull
    public String resolve(@NonNull String dataHolder) {
        String content = null;
        // 参数必须为整数
        if (dataHolder != null) {
            Pattern pattern = Pattern.compile("^[+-]?[0-9]+$");
            // The pattern accepts an optional sign followed by digits only, e.g. "-12" or "+7",
            // but not "1.5" or " 3". A digit string beyond the int range still passes here and is
            // caught as NumberFormatException below.
            boolean checkResult = pattern.matcher(dataHolder).find();
            if (checkResult) {
                FunctionRegistry functionOperator = adBrowser.functionRegistry;
                if (functionOperator != null) {
                    try {
                        int key = Integer.parseInt(dataHolder);
                        content = functionOperator.getValueAsString(key);
                    } catch (NumberFormatException e) {
                        Logger.warn("ADBrowserLogger",
                                "FunctionDataBindingServ dataHolder parseInt 解析失败 dataHolder：" + dataHolder);
                    }
                } else {
                    Logger.debug("ADBrowserLogger", "FunctionDataBindingServ解析失败，functionOperator 为空");
                }
            }
        }
        // A null from the registry is also mapped to empty, keeping the non-null contract.
        return content == null ? "" : content;
    }

}
