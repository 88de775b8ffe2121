/*
 * Base for functions that are evaluated over a fixed, non-null input captured at construction. The
 * context argument is accepted but not stored.
 */
package com.kwai.network.library.riaid.adbrowser.function;

import androidx.annotation.NonNull;

import com.kwai.network.library.riaid.adbrowser.AdBrowserContext;

public abstract class AbstractFunction<T, R> implements Function<R> {
    @NonNull
    public final T input;

    public AbstractFunction(@NonNull AdBrowserContext context, @NonNull T input) {
        this.input = input;
    }
}
