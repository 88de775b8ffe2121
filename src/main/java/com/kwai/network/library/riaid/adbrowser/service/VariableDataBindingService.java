/*
 * Turns an integer-looking key into text by reading that variable from the context's programming
 * engine and formatting its literal payload by type tag. Non-integer keys, variables the engine
 * reports as invalid, unknown type tags and numbers that fail to parse all give an empty string.
 * That empty result lets the composite resolver fall through to the next resolver.
 */
package com.kwai.network.library.riaid.adbrowser.service;

import androidx.annotation.NonNull;

import app.proto.Literal;
import app.proto.ValueHolder;

import com.kwai.network.library.log.api.Logger;
import com.kwai.network.library.render.service.base.StringResolver;
import com.kwai.network.library.riaid.adbrowser.AdBrowserContext;
import com.kwai.network.library.riaid.adbrowser.programming.ProgrammingEngine;

import java.util.regex.Pattern;

/**
 * 整数形式的 dataHolder 交给 ADBrowser 的 ProgrammingEngine 查找变量，并把变量值转换为文本
 */
public class VariableDataBindingService implements StringResolver {

    @NonNull
    public final AdBrowserContext adBrowser;

    public VariableDataBindingService(@NonNull AdBrowserContext adBrowser) {
        this.adBrowser = adBrowser;
    }

    @NonNull
    @Override
    public String resolve(@NonNull String dataHolder) {
        String content = null;
        // 参数必须为整数
        if (dataHolder != null) {
            Pattern pattern = Pattern.compile("^[+-]?[0-9]+$");
            boolean checkResult = pattern.matcher(dataHolder).find();
            if (checkResult) {
                ProgrammingEngine programmingEngine = adBrowser.programmingEngine;
                try {
                    // Only NumberFormatException is caught here. For example, "99999999999"
                    // matches the pattern but exceeds the int range, so parsing throws, a warning
                    // is logged and empty is returned.
                    ValueHolder valueHolder = programmingEngine.getVariable(Integer.parseInt(dataHolder));
                    if(ProgrammingEngine.isValidVariable(valueHolder)){
                        if (ProgrammingEngine.isValidVariable(valueHolder)) {
                            Literal payload = valueHolder.payload;
                            int type = payload.type;
                            // 按变量类型转换为字符串
                            if (type == 1) {
                                content = String.valueOf(payload.flag);
                            } else if (type == 2) {
                                content = String.valueOf(payload.number);
                            } else if (type == 3) {
                                content = String.valueOf(payload.ratio);
                            } else if (type == 4) {
                                content = payload.label;
                            }
                        }
                    }
                    else{
                        Logger.debug("ADBrowserLogger", "变量转换字符串为空，交给其他定义的变量替换");
                    }
                } catch (NumberFormatException e) {
                    Logger.warn("ADBrowserLogger",
                                "VariableDataBindingServ dataHolder parseInt 解析失败 dataHolder：" + dataHolder);
                }
            }
        }
        return content == null ? "" : content;
    }

}
