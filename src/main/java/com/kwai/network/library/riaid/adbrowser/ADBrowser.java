/*
 * Wires one template run together. The constructor builds the shared context, the string resolver,
 * the services, one scene per item group and the trigger operator. It then registers three event
 * bus handlers: one runs trigger keys, one refreshes every scene on a variable change, and one
 * stores condition parameters. start is called after construction, once the canvas is laid out;
 * destroy cancels the triggers, hides the scenes and clears the canvas.
 */
package com.kwai.network.library.riaid.adbrowser;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwai.network.library.riaid.adbrowser.adbridge.AdBridgeHandler;
import com.kwai.network.library.riaid.adbrowser.adbridge.AdBridgeHandlerWrap;
import com.kwai.network.library.riaid.adbrowser.adbridge.AdBridgeRegistry;
import com.kwai.network.library.riaid.adbrowser.canvas.CanvasHost;
import com.kwai.network.library.riaid.adbrowser.condition.ConditionMatcher;
import com.kwai.network.library.riaid.adbrowser.event.ActionDispatcher;
import com.kwai.network.library.riaid.adbrowser.event.EventListener;
import com.kwai.network.library.riaid.adbrowser.function.FunctionRegistry;
import com.kwai.network.library.riaid.adbrowser.programming.ProgrammingEngine;
import com.kwai.network.library.riaid.adbrowser.scene.Scene;
import com.kwai.network.library.riaid.adbrowser.service.ADBrowserServiceProvider;
import com.kwai.network.library.riaid.adbrowser.service.CompositeStringResolver;
import com.kwai.network.library.riaid.adbrowser.service.ResumeActionService;
import com.kwai.network.library.riaid.adbrowser.service.ServiceContainer;
import com.kwai.network.library.riaid.adbrowser.service.TemplateEventSender;
import com.kwai.network.library.riaid.adbrowser.trigger.Trigger;
import com.kwai.network.library.riaid.adbrowser.trigger.TriggerOperator;

import app.proto.ContainerMessage;
import app.proto.FullConfig;
import app.proto.Group;
import app.proto.IntList;
import app.proto.ValueHolder;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The ad browser: runs an ad's template (a FullConfig) on a page's canvas. It builds the template's
 * scenes (one for each of its items, keyed by the item's kind), its variables, functions and
 * triggers; start shows the scenes of its groups and runs its start triggers (its indices); a
 * click on a node runs the triggers it names; what the template sends goes to the page's
 * listeners; destroy cancels the triggers and clears the canvas.
 */
public class ADBrowser {
    @NonNull
    public final FullConfig config;
    @NonNull
    public final AdBrowserContext context;
    @NonNull
    public final CanvasHost canvasHost;
    /**
     * The map keeps insertion order, so scenes are refreshed and hidden in the order of
     * config.items. A later group with the same kind replaces the earlier scene.
     */
    @NonNull
    public final Map<Integer, Scene> scenes = new LinkedHashMap<>();
    @NonNull
    public final ServiceContainer services;
    @NonNull
    public final TriggerOperator triggerOperator;

    public ADBrowser(@NonNull Context context, @NonNull FullConfig config, @NonNull ADBrowserServiceProvider provider,
            @NonNull CanvasHost canvasHost, @NonNull EventListener... listeners) {
        this.config = config;
        this.canvasHost = canvasHost;
        AdBridgeRegistry eventBus = new AdBridgeRegistry();
        ActionDispatcher dispatcher = new ActionDispatcher(listeners);
        // The shared context holds the application context, not the given one. The scenes below
        // still receive the given context.
        this.context = new AdBrowserContext(context.getApplicationContext(), dispatcher, eventBus,
                new ConditionMatcher().setParams(config.entries), new ProgrammingEngine(config.cells, eventBus));
        // The composite resolver wraps the provider's resolver. It serves both as the macro source
        // and as the services' string resolver.
        CompositeStringResolver resolver = new CompositeStringResolver(this.context, provider.provideStringResolver());
        this.context.macroSource = resolver;
        // The function registry gets the scenes map while it is still empty. It sees the scenes
        // once the loop below fills that same map.
        this.context.functionRegistry = new FunctionRegistry(this.context, config.flags, scenes);
        services = new ServiceContainer(resolver, provider.provideLoadImageService(), new ResumeActionService(eventBus),
                new TemplateEventSender(dispatcher, config.title), provider.createBrowserView(context),
                provider.provideLogService());
        for (Group group : config.items) {
            scenes.put(group.kind, new Scene(context, group, services, canvasHost));
        }
        // The operator is built after the loop, so it receives the filled scenes map.
        triggerOperator = new TriggerOperator(this.context, config, scenes);
        eventBus.register(new AdBridgeHandlerWrap<>(IntList.class, new Handler<IntList>() {
            @Override
            public boolean handle(@NonNull IntList triggerKeys) {
                // Every key runs even after one fails. The result is true only when all succeed:
                // keys 3 and 7 with 7 failing give false, and an empty list gives true.
                boolean handled = true;
                for (int key : triggerKeys.values) {
                    handled &= triggerOperator.executeTrigger(key);
                }
                return handled;
            }
        }));
        eventBus.register(new AdBridgeHandlerWrap<>(ValueHolder.class, new Handler<ValueHolder>() {
            @Override
            public boolean handle(@NonNull ValueHolder variable) {
                // Any variable value refreshes all scenes; the value itself is not read here.
                for (Scene scene : scenes.values()) {
                    scene.refresh();
                }
                return true;
            }
        }));
        eventBus.register(new AdBridgeHandlerWrap<>(ContainerMessage.class, new Handler<ContainerMessage>() {
            @Override
            public boolean handle(@NonNull ContainerMessage param) {
                // A message without an inner pair is refused. Otherwise its first value becomes a
                // condition parameter key with the second as its value, replacing any earlier
                // value for that key.
                if (param.inner == null) {
                    return false;
                }
                ADBrowser.this.context.conditionMatcher.params.put(param.inner.first, param.inner.second);
                return true;
            }
        }));
    }

    /**
     * Shows the scenes of the template's groups and runs its start triggers. The canvas must be laid
     * out: the scenes render in its size.
     */
    public void start() {
        // Scenes are laid out by the template's groups before any start trigger runs.
        Scene.layout(scenes, config.groups);
        for (int key : config.indices) {
            triggerOperator.executeTrigger(key);
        }
    }

    public void destroy() {
        // Teardown goes in order: triggers are cancelled, then scenes are hidden, then the canvas
        // is cleared.
        for (Trigger trigger : triggerOperator.registry.triggers.values()) {
            trigger.cancel();
        }
        for (Scene scene : scenes.values()) {
            scene.hide();
        }
        canvasHost.clear();
    }

    /**
     * A handler ready for every value.
     */
    private abstract static class Handler<T> implements AdBridgeHandler<T> {
        /**
         * prepare accepts every value, so each handler above decides only in handle whether an
         * event was handled.
         */
        @Override
        public boolean prepare(@NonNull T value) {
            return true;
        }
    }
}
