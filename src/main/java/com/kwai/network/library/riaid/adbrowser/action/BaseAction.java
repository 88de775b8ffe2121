/*
 * Base for actions bound to one browser context and one typed model, both fixed at construction;
 * subclasses supply execute and may replace the default rollback.
 */
package com.kwai.network.library.riaid.adbrowser.action;

import androidx.annotation.NonNull;

import com.kwai.network.library.riaid.adbrowser.AdBrowserContext;

public abstract class BaseAction<T> implements Action {
    @NonNull
    public final AdBrowserContext context;
    @NonNull
    public final T         model;

    public BaseAction(@NonNull AdBrowserContext context, @NonNull T model) {
        this.context = context;
        this.model = model;
    }

    /**
     * Passes this action to ActionUtils.runAction, whose body is empty, so a subclass that does
     * not override rollback undoes nothing.
     */
    @Override
    public void rollback() {
        ActionUtils.runAction(this);
    }
}
