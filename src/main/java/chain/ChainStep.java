package chain;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import flow.FlowCallback;

/**
 * One step of a chain. It does its work in execute and then hands on with the callback: onNext
 * with nothing to add, or onResult with its result.
 */
public abstract class ChainStep<P extends ChainParams, R, E> {
    /**
     * The chain moves on only when the callback is called; a step that never calls it leaves the
     * chain stopped there.
     */
    public abstract void execute(@NonNull P params, @NonNull FlowCallback callback);

    /**
     * Called with what execute threw; the chain stops there.
     */
    public abstract void onError(@Nullable Throwable throwable);

    @NonNull
    public abstract String getName();
}
