/*
 * Wraps a trigger message of unknown type and picks out its array of action messages by checking
 * the concrete type.
 */
package com.kwai.network.library.riaid.adbrowser.trigger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.proto.Config;
import app.proto.Metrics;
import app.proto.RootMessage;
import app.proto.Section;
import app.proto.Series;
import app.proto.Series2;
import app.proto.Snapshot;

public class TriggerConfig {
    @NonNull
    public final Object data;

    public TriggerConfig(@NonNull Object data) {
        this.data = data;
    }

    /**
     * Returns points, items, buckets or entries depending on the type; Section and any unlisted
     * type give null, which buildActions treats as no actions.
     */
    @Nullable
    public RootMessage[] getActions() {
        if (data instanceof Series) {
            return ((Series) data).points;
        } else if (data instanceof Series2) {
            return ((Series2) data).items;
        } else if (data instanceof Metrics) {
            return ((Metrics) data).buckets;
        } else if (data instanceof Section) {
            return null;
        } else if (data instanceof Config) {
            return ((Config) data).entries;
        } else if (data instanceof Snapshot) {
            return ((Snapshot) data).entries;
        }
        return null;
    }
}
