package flow;

import androidx.annotation.Nullable;

/**
 * Hears a chain start, complete with its params and result, or be interrupted.
 */
public interface FlowListener {
    void onStart();

    /**
     * Both param and result may be null.
     */
    void onComplete(@Nullable Object param, @Nullable Object result);

    void onInterrupt(@Nullable Object result);
}
