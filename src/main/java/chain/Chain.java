package chain;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import flow.FlowCallback;
import flow.FlowListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs steps in the order they were added, each with the same params. A step moves the chain on
 * through onNext or onResult; after the last step the listener gets onComplete with the params
 * and the last result given. A step that throws gets onError and the chain is interrupted.
 */
public class Chain<P extends ChainParams> implements FlowCallback {
    private final P params;
    @Nullable
    private final FlowListener listener;
    private final List<ChainStep<P, ?, ?>> steps = new ArrayList<>();
    /**
     * Starts at -1 so that the first onNext runs step 0.
     */
    private int index = -1;
    @Nullable
    private Object result;

    public Chain(@NonNull P params, @Nullable FlowListener listener) {
        this.params = params;
        this.listener = listener;
    }

    @NonNull
    public Chain<P> add(@NonNull ChainStep<P, ?, ?> step) {
        steps.add(step);
        return this;
    }

    public void start() {
        if (listener != null) {
            listener.onStart();
        }
        onNext();
    }

    @Override
    public void onNext() {
        index++;
        if (index >= steps.size()) {
            // onComplete comes once, only when the last step hands on. After an interruption,
            // index is past size, so later onNext calls do nothing.
            if (index == steps.size() && listener != null) {
                listener.onComplete(params, result);
            }
            return;
        }
        ChainStep<P, ?, ?> step = steps.get(index);
        try {
            // A step that calls back within execute runs the next step on the same stack.
            step.execute(params, this);
        } catch (Throwable t) {
            // Nothing after the failed step runs, and the listener hears of the interruption.
            index = steps.size() + 1;
            step.onError(t);
            if (listener != null) {
                // onInterrupt gets the last result handed on before the failed step.
                listener.onInterrupt(result);
            }
        }
    }

    @Override
    public void onResult(@Nullable Object result) {
        // onNext keeps the last result; onResult replaces it, even with null.
        this.result = result;
        onNext();
    }
}
