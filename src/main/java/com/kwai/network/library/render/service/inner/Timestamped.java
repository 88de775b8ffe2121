/*
 * Declares a read and write pair for a long timestamp carried by an object.
 */
package com.kwai.network.library.render.service.inner;

public interface Timestamped {

    long getTimestamp();

    void setTimestamp(long timestamp);
}
