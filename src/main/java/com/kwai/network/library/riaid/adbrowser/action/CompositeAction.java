/*
 * Bundles many action models into one action. The constructor sorts the Node entries of
 * model.groups by kind into up to eight lists and wraps each non-empty list in one matching
 * transition held in children. execute and rollback then forward to every child in that list
 * order. The scenes map is kept and handed to each transition so that all of them work on the same
 * scenes.
 */
package com.kwai.network.library.riaid.adbrowser.action;

import androidx.annotation.NonNull;

import com.kwai.network.library.riaid.adbrowser.AdBrowserContext;
import com.kwai.network.library.riaid.adbrowser.scene.Scene;
import com.kwai.network.library.riaid.adbrowser.transition.ActionTransition;
import com.kwai.network.library.riaid.adbrowser.transition.DispatchTransition;
import com.kwai.network.library.riaid.adbrowser.transition.EventTransition;
import com.kwai.network.library.riaid.adbrowser.transition.FunctionTransition;
import com.kwai.network.library.riaid.adbrowser.transition.MacroTransition;
import com.kwai.network.library.riaid.adbrowser.transition.TrackTransition;
import com.kwai.network.library.riaid.adbrowser.transition.ViewListTransition;
import com.kwai.network.library.riaid.adbrowser.transition.ViewTransitionItem;
import com.kwai.network.library.riaid.adbrowser.transition.VisibilityTransition;

import app.proto.Frame;
import app.proto.Grid;
import app.proto.Groups;
import app.proto.KeyedValue;
import app.proto.Layer;
import app.proto.Node;
import app.proto.Sample3;
import app.proto.Stats;
import app.proto.Timing;
import app.proto.Track2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CompositeAction extends BaseAction<Groups> {
    @NonNull
    public final Map<Integer, Scene>                 scenes;
    /**
     * Filled only by buildChildren; it holds at most one transition per kind per call, in the
     * fixed order the blocks below add them.
     */
    @NonNull
    public final List<ViewTransitionItem> children = new ArrayList<>();

    public CompositeAction(@NonNull AdBrowserContext context, @NonNull Map<Integer, Scene> scenes, @NonNull Groups action) {
        super(context, action);
        // Assigned before buildChildren because some branches read this.scenes rather than the
        // parameter; those transitions would otherwise receive null.
        this.scenes = scenes;
        this.buildChildren(context, scenes);
    }

    /**
     * Public and never clears children, so a second call appends another full set of transitions
     * after the first. A null or empty model.groups leaves children empty, which turns execute
     * into a no-op that returns true.
     */
    public final void buildChildren(@NonNull AdBrowserContext context, @NonNull Map<Integer, Scene> scenes) {
        if (model.groups != null && model.groups.length > 0) {
            List<Timing> ADGroupTimings = new ArrayList<>();
            List<Layer> ADGroupEvents = new ArrayList<>();
            // 提取function列表
            List<Sample3> ADGroupFunctions = new ArrayList<>();
            List<Frame> ADGroupActions = new ArrayList<>();
            List<Track2> ADGroupDispatches = new ArrayList<>();
            List<Stats> ADGroupTracks = new ArrayList<>();
            List<KeyedValue> ADGroupMacros = new ArrayList<>();
            List<Grid> ADGroupVisibilities = new ArrayList<>();
            // Each node goes into exactly one list, chosen by its first non-null field in the
            // order alpha, gamma, beta, delta, zeta, epsilon, eta, theta. A node with both alpha
            // and beta set lands only in the timing list, a node with none of them is dropped, and
            // null nodes are skipped.
            for (Node topTemplateItem : model.groups) {
                if (topTemplateItem == null) {
                    continue;
                }
                if (topTemplateItem.alpha != null) {
                    ADGroupTimings.add(topTemplateItem.alpha);
                } else if (topTemplateItem.gamma != null) {
                    ADGroupEvents.add(topTemplateItem.gamma);
                } else if (topTemplateItem.beta != null) {
                    ADGroupFunctions.add(topTemplateItem.beta);
                } else if (topTemplateItem.delta != null) {
                    ADGroupActions.add(topTemplateItem.delta);
                } else if (topTemplateItem.zeta != null) {
                    ADGroupDispatches.add(topTemplateItem.zeta);
                } else if (topTemplateItem.epsilon != null) {
                    ADGroupTracks.add(topTemplateItem.epsilon);
                } else if (topTemplateItem.eta != null) {
                    ADGroupMacros.add(topTemplateItem.eta);
                } else if (topTemplateItem.theta != null) {
                    ADGroupVisibilities.add(topTemplateItem.theta);
                }
            }

            // The order of children is fixed by these blocks, not by node order. For example,
            // groups holding a beta node and then an alpha node yields a ViewListTransition first
            // and a FunctionTransition second. Each transition gets the list object itself.
            if (ADGroupTimings.size() > 0) {
                ViewListTransition transition = new ViewListTransition(this.context, scenes);
                transition.items = ADGroupTimings;
                children.add(transition);
            }

            if (ADGroupEvents.size() > 0) {
                EventTransition transition = new EventTransition(this.context, this.scenes);
                transition.items = ADGroupEvents;
                children.add(transition);
            }

            if (ADGroupFunctions.size() > 0) {
                FunctionTransition transition = new FunctionTransition(this.context, this.scenes);
                transition.items = ADGroupFunctions;
                children.add(transition);
            }

            if (ADGroupActions.size() > 0) {
                ActionTransition transition = new ActionTransition(context, scenes);
                transition.items = ADGroupActions;
                children.add(transition);
            }

            if (ADGroupDispatches.size() > 0) {
                DispatchTransition transition = new DispatchTransition(context, scenes);
                transition.items = ADGroupDispatches;
                children.add(transition);
            }

            if (ADGroupTracks.size() > 0) {
                TrackTransition transition = new TrackTransition(context, scenes);
                transition.items = ADGroupTracks;
                children.add(transition);
            }

            if (ADGroupMacros.size() > 0) {
                MacroTransition transition = new MacroTransition(context, scenes);
                transition.items = ADGroupMacros;
                children.add(transition);
            }

            if (ADGroupVisibilities.size() > 0) {
                VisibilityTransition transition = new VisibilityTransition(this.context, scenes);
                transition.items = ADGroupVisibilities;
                children.add(transition);
            }
        }
    }


    @Override
    public boolean execute() {
        // Child results are ignored and a failing child does not stop the ones after it, so this
        // reports true in every case.
        for (int i = 0; i < children.size(); i++) {
            children.get(i).execute();
        }
        return true;
    }

    @Override
    public void rollback() {
        // Rolls back in the same forward order as execute, not in reverse.
        for (int i = 0; i < children.size(); i++) {
            children.get(i).rollback();
        }
    }
}
