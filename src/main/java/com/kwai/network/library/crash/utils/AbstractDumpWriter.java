/*
 * Stateless dump-writer base; the marker constructor ignores its argument entirely.
 */
package com.kwai.network.library.crash.utils;

public abstract class AbstractDumpWriter {

    public AbstractDumpWriter() {
    }

    public AbstractDumpWriter(SuperCallMarker dummy) {
        this();
    }
}
