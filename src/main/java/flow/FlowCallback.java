package flow;

import androidx.annotation.Nullable;

/**
 * How a step hands on to the next: with nothing to add, or with its result.
 */
public interface FlowCallback {
    /**
     * onNext hands on nothing. onResult hands on a result, which may be null.
     */
    void onNext();

    void onResult(@Nullable Object result);
}
