package service;

/**
 * Starts catching the exceptions that the SDK reports, once init has completed.
 */
public interface ExceptionGatherer {
    void startGather();
}
