/*
 * Posts any model on the context's event bus under an explicit class key and always reports
 * success.
 */
package com.kwai.network.library.riaid.adbrowser.action;

import androidx.annotation.NonNull;

import com.kwai.network.library.riaid.adbrowser.AdBrowserContext;

public class TypedEventAction<T> extends BaseAction<T> {
    /**
     * Kept because generic type arguments are erased at runtime, so the dispatch key cannot be
     * read from T.
     */
    @NonNull
    public final Class<T> type;

    public TypedEventAction(@NonNull AdBrowserContext context, @NonNull Class<T> type, @NonNull T model) {
        super(context, model);
        this.type = type;
    }

    @Override
    public boolean execute() {
        context.eventBus.dispatch(type, model);
        return true;
    }
}
