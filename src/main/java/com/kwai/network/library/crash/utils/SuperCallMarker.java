/*
 * Empty type whose instances carry no data; it selects AbstractDumpWriter's marker constructor.
 */
package com.kwai.network.library.crash.utils;

public class SuperCallMarker {
    public SuperCallMarker() {

    }
}
