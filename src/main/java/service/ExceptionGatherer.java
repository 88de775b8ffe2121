package service;

import androidx.annotation.Nullable;

/**
 * Gathers the exceptions that the SDK catches and reports, and sends them once init has completed
 * (startGather); from then on it sends each as it comes.
 */
public interface ExceptionGatherer {
    /**
     * Either argument may be null, so a message can be gathered without a throwable.
     */
    void gather(@Nullable Throwable throwable, @Nullable String message);

    void startGather();
}
