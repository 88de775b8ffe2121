/*
 * Dump writer that only holds a PrintWriter; it passes a null marker up.
 */
package com.kwai.network.library.crash.utils;

import java.io.PrintWriter;

public class StreamDumpWriter extends AbstractDumpWriter {

    public final PrintWriter writer;

    public StreamDumpWriter(PrintWriter writer) {
        super(null);
        this.writer = writer;
    }
}
