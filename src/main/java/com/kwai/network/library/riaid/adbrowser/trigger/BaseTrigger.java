/*
 * Base for triggers: wraps a trigger message in a TriggerConfig, turns its action messages into
 * Action objects, and runs or rolls them back as one list. The constructor builds the list at once
 * from config.getActions(). Subclasses call executeActions when their own condition, delay or
 * timer fires, and call stopActions from cancel. buildActions can be called again later, as
 * ConditionTrigger does, and then first rolls back and drops the previous list. The context and
 * scenes map are handed to each action that needs them.
 */
package com.kwai.network.library.riaid.adbrowser.trigger;

import androidx.annotation.NonNull;

import com.kwai.network.library.riaid.adbrowser.AdBrowserContext;
import com.kwai.network.library.riaid.adbrowser.action.Action;
import com.kwai.network.library.riaid.adbrowser.action.ClickableAction;
import com.kwai.network.library.riaid.adbrowser.action.CompositeAction;
import com.kwai.network.library.riaid.adbrowser.action.DispatchAction;
import com.kwai.network.library.riaid.adbrowser.action.EventAction;
import com.kwai.network.library.riaid.adbrowser.action.FunctionAction;
import com.kwai.network.library.riaid.adbrowser.action.HeaderAction;
import com.kwai.network.library.riaid.adbrowser.action.MacroAction;
import com.kwai.network.library.riaid.adbrowser.action.NoopAction;
import com.kwai.network.library.riaid.adbrowser.action.ParamsEventAction;
import com.kwai.network.library.riaid.adbrowser.action.RangeAction;
import com.kwai.network.library.riaid.adbrowser.action.ServiceAction;
import com.kwai.network.library.riaid.adbrowser.action.StepAction;
import com.kwai.network.library.riaid.adbrowser.action.TrackAction;
import com.kwai.network.library.riaid.adbrowser.action.TypedEventAction;
import com.kwai.network.library.riaid.adbrowser.action.VariableChangeAction;
import com.kwai.network.library.riaid.adbrowser.action.VibrateAction;
import com.kwai.network.library.riaid.adbrowser.scene.Scene;

import app.proto.Config;
import app.proto.ContainerMessage;
import app.proto.IntValue;
import app.proto.LabelMap;
import app.proto.Metrics;
import app.proto.RootMessage;
import app.proto.Section;
import app.proto.Series;
import app.proto.Series2;
import app.proto.Size;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseTrigger<T> implements Trigger {
    @NonNull
    public final Map<Integer, Scene> scenes;
    @NonNull
    public final AdBrowserContext context;
    /**
     * Keeps the raw trigger message; getKey and the initial action list both read it through this
     * wrapper.
     */
    public final TriggerConfig config;
    @NonNull
    public final List<Action> actions = new ArrayList<>();

    public BaseTrigger(@NonNull AdBrowserContext context, @NonNull Map<Integer, Scene> scenes,
                       @NonNull T data) {
        this.context = context;
        this.scenes = scenes;
        config = new TriggerConfig(data);
        buildActions(config.getActions());
    }

    /**
     * Each non-null message becomes exactly one action, chosen by the first non-null field in the
     * order below; a message with none of these fields set adds nothing. For example, a message
     * with both header and labels set yields only a CompositeAction.
     */
    public void buildActions(RootMessage[] actions) {
        // Rolls back the actions about to be discarded before the list is cleared; during the
        // constructor the list is still empty, so this does nothing there.
        stopActions();
        this.actions.clear();
        // A null or empty array leaves the list empty, so executeActions then does nothing.
        if (actions == null || actions.length <= 0) {
            return;
        }
        for (RootMessage action : actions) {
            if (action == null) {
                continue;
            }
            if (action.header != null) {
                this.actions.add(new CompositeAction(context, scenes, action.header));
            } else if (action.labels != null){
                this.actions.add(new MacroAction(context, action.labels));
            } else if (action.metadata != null) {
                // metadata 包装成 LabelMap 后复用同一个 Action
                LabelMap labelMap = new LabelMap();
                labelMap.value = action.metadata;
                this.actions.add(new MacroAction(context, labelMap));
            } else if (action.sizes != null) {
                this.actions.add(new RangeAction(context, scenes, action.sizes));
            } else if (action.colors != null) {
                this.actions.add(new DispatchAction(context, action.colors));
            } else if (action.extras != null) {
                this.actions.add(new TrackAction(context, action.extras));
            } else if (action.layouts != null) {
                this.actions.add(new EventAction(context, action.layouts));
            } else if (action.tags != null) {
                this.actions.add(new ParamsEventAction(context, action.tags));
            } else if (action.options != null) {
                this.actions.add(new TypedEventAction<Size>(context, Size.class, action.options));
            } else if (action.weights != null) {
                this.actions.add(new TypedEventAction<IntValue>(context, IntValue.class, action.weights));
            } else if (action.dimensions != null) {
                this.actions.add(new TypedEventAction<ContainerMessage>(context, ContainerMessage.class, action.dimensions));
            } else if (action.limits != null) {
                this.actions.add(new VariableChangeAction(context, action.limits));
            } else if (action.signals != null) {
                this.actions.add(new StepAction(context, action.signals));
            } else if (action.attributes != null) {
                this.actions.add(new ServiceAction(context, action.attributes));
            } else if (action.notes != null) {
                this.actions.add(new VibrateAction(context, action.notes));
            } else if (action.timing != null) {
                this.actions.add(new HeaderAction(context, scenes, action.timing));
            } else if (action.levelOptions != null) {
                this.actions.add(new ClickableAction(context, scenes, action.levelOptions));
            } else if (action.wrapper != null) {
                this.actions.add(new NoopAction(context, action.wrapper));
            } else if (action.valuesList != null) {
                this.actions.add(new FunctionAction(context, action.valuesList));
            }
        }
    }

    /**
     * Gives the number shown in the subclasses' debug logs, read from the field each message type
     * carries: count, version, level or flags.
     */
    public int getKey() {
        if (config.data instanceof Series) {
            return ((Series) config.data).count;
        } else if (config.data instanceof Series2) {
            return ((Series2) config.data).version;
        } else if (config.data instanceof Metrics) {
            return ((Metrics) config.data).level;
        } else if (config.data instanceof Section) {
            return ((Section) config.data).version;
        } else if (config.data instanceof Config) {
            return ((Config) config.data).flags;
        }
        // Any other data type, Snapshot included, gives 0.
        return 0;
    }

    /**
     * Calls rollback on every current action in list order; the list itself is kept, so a later
     * executeActions runs the same actions again.
     */
    public void stopActions() {
        for (Action action : actions) {
            action.rollback();
        }
    }

    /**
     * Calls execute on each current action in list order.
     */
    public void executeActions() {
        for (Action action : actions) {
            action.execute();
        }
    }
}
