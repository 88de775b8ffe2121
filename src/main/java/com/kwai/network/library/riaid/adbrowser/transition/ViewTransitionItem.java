package com.kwai.network.library.riaid.adbrowser.transition;

import android.animation.Animator;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.network.library.log.api.Logger;
import com.kwai.network.library.render.interf.NodeListener;
import com.kwai.network.library.riaid.adbrowser.AdBrowserContext;
import com.kwai.network.library.riaid.adbrowser.SceneViewFinder;
import com.kwai.network.library.riaid.adbrowser.scene.Scene;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One kind of transition of a composite action, run for each of its items in order; rollback
 * cancels the animations it started.
 */
public abstract class ViewTransitionItem<T> {
    @NonNull
    public final AdBrowserContext context;
    @NonNull
    public final Map<Integer, Scene> scenes;
    @NonNull
    public List<T> items = new ArrayList<>();
    @NonNull
    public final List<Animator> animators = new ArrayList<>();

    public ViewTransitionItem(@NonNull AdBrowserContext context, @NonNull Map<Integer, Scene> scenes) {
        this.context = context;
        this.scenes = scenes;
    }

    /**
     * True when every item ran.
     */
    public boolean execute() {
        // An empty item list leaves this true, so a transition with no items counts as having run.
        boolean done = true;
        for (T item : items) {
            // The non-short-circuit &= still runs every later item after a failure, and a null
            // item counts as a failure without stopping the rest.
            done &= item != null && run(item);
        }
        return done;
    }

    public abstract boolean run(@NonNull T item);

    public void rollback() {
        for (Animator animator : animators) {
            animator.cancel();
        }
        // Clearing makes a second rollback do nothing and lets execute fill the list afresh.
        animators.clear();
    }

    /**
     * The view of the node with the key in the scenes that show; null, logged, when none holds it.
     */
    @Nullable
    public View findView(int viewKey) {
        Pair<Scene, NodeListener> pair = SceneViewFinder.findView(scenes, viewKey);
        if (pair == null) {
            Logger.warn("ADBrowserLogger", getClass().getSimpleName() + " finds no view for key " + viewKey);
            return null;
        }
        // Only the first scene that holds the key counts, as SceneViewFinder picks it.
        return pair.second.getView();
    }

    public void start(@NonNull Animator animator) {
        // The animator is recorded before it starts, so rollback can cancel it even if it ends or
        // fails at once.
        animators.add(animator);
        animator.start();
    }
}
