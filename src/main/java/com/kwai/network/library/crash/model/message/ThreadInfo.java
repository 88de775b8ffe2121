package com.kwai.network.library.crash.model.message;

/**
 * A thread of a crash dump, by its id.
 */
public class ThreadInfo {
    /**
     * Boxed, so null can stand for a thread with no id.
     */
    public Long id;
}
