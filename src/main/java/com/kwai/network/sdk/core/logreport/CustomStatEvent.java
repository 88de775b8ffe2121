/*
 * Holds one custom stat as a key and value pair, the unit that the report tasks queue and upload.
 */
package com.kwai.network.sdk.core.logreport;

import org.jetbrains.annotations.NotNull;

public class CustomStatEvent {
    public @NotNull String key;
    public @NotNull String value;

    public CustomStatEvent(@NotNull String key, @NotNull String value) {
        this.key = key;
        this.value = value;
    }
}
