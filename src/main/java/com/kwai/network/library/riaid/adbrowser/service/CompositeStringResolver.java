/*
 * Resolves a data-binding key by asking a fixed chain of resolvers in turn and keeping the first
 * non-empty text. The constructor builds the chain with the variable and function binding services
 * ahead of the caller's default resolver.
 */
package com.kwai.network.library.riaid.adbrowser.service;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwai.network.library.render.service.base.StringResolver;
import com.kwai.network.library.riaid.adbrowser.AdBrowserContext;

import java.util.ArrayList;
import java.util.List;

/**
 * 按顺序尝试获取文本，返回第一个非空结果：
 *  1. VariableDataBindingService
 *  2. FunctionDataBindingService
 *  3. 外部传入的默认 Resolver
 */
public class CompositeStringResolver implements StringResolver {

    @NonNull
    public final List<StringResolver> resolvers = new ArrayList<>();

    public CompositeStringResolver(@NonNull AdBrowserContext adBrowser,
                                   @NonNull StringResolver defaultResolver) {
        resolvers.add(new VariableDataBindingService(adBrowser));
        resolvers.add(new FunctionDataBindingService(adBrowser));
        //最后添加默认的兜底String Resolver
        resolvers.add(defaultResolver);
    }

    @Override
    @NonNull
    public String resolve(@NonNull String dataBindingKey) {
        // If every resolver returns empty, the last result is returned, which is the default
        // resolver's. The list is public, so resolvers added later run after the default.
        String content = "";
        for (StringResolver resolver : resolvers) {
            content = resolver.resolve(dataBindingKey);
            if (!TextUtils.isEmpty(content)) {
                break;
            }
        }
        return content;
    }
}
