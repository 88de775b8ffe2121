/*
 * The logging calls a render makes, one per level with a tag and message; error also takes a
 * throwable.
 */
package com.kwai.network.library.render.service.base;

/**
 * The log service of a render.
 */
public interface LogService {
    void error(String tag, String msg, Throwable e);

    void warn(String tag, String msg);

    void debug(String tag, String msg);

    void verbose(String tag, String msg);

    void info(String tag, String msg);
}
