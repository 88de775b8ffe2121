package com.kwai.network.library.riaid.adbrowser;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.network.library.render.service.base.StringResolver;
import com.kwai.network.library.riaid.adbrowser.adbridge.AdBridgeRegistry;
import com.kwai.network.library.riaid.adbrowser.condition.ConditionMatcher;
import com.kwai.network.library.riaid.adbrowser.event.ActionDispatcher;
import com.kwai.network.library.riaid.adbrowser.function.FunctionRegistry;
import com.kwai.network.library.riaid.adbrowser.programming.ProgrammingEngine;

/**
 * The state of one ad browser that its triggers, actions and functions share: the app's context,
 * the page's listeners, the event bus, the template's condition parameters, variables and
 * functions, and the string resolver that expands macros. The browser builds it.
 */
public class AdBrowserContext {
    /**
     * The five final fields are set once in the constructor and never change. Only
     * functionRegistry and macroSource may be set later, so readers must allow null for those two.
     */
    @NonNull
    public final Context appContext;
    @NonNull
    public final ActionDispatcher actionDispatcher;
    @NonNull
    public final AdBridgeRegistry eventBus;
    @NonNull
    public final ConditionMatcher conditionMatcher;
    @NonNull
    public final ProgrammingEngine programmingEngine;
    /**
     * Set by the browser once this context exists, since the functions read it.
     */
    @Nullable
    public FunctionRegistry functionRegistry;
    /**
     * Null until the browser sets it, so code that expands macros must allow for a missing
     * resolver.
     */
    @Nullable
    public StringResolver macroSource;

    /**
     * A context built here has no function registry and no macro source yet; both stay null until
     * the browser assigns them.
     */
    public AdBrowserContext(@NonNull Context appContext, @NonNull ActionDispatcher actionDispatcher,
            @NonNull AdBridgeRegistry eventBus, @NonNull ConditionMatcher conditionMatcher,
            @NonNull ProgrammingEngine programmingEngine) {
        this.appContext = appContext;
        this.actionDispatcher = actionDispatcher;
        this.eventBus = eventBus;
        this.conditionMatcher = conditionMatcher;
        this.programmingEngine = programmingEngine;
    }
}
