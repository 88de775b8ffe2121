// Stand-in for the Flutter engine's messenger between Dart and the platform side. The real one
// carries encoded bytes; this one carries the method calls themselves, as the codec would give
// them.
package io.flutter.plugin.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface BinaryMessenger {
    /** Sends a call on the channel to the handler that the other side set for it. */
    void send(@NonNull String channel, @NonNull MethodCall call, @Nullable MethodChannel.Result reply);

    /** Sets the handler for the calls that arrive on the channel, or removes it with null. */
    void setMessageHandler(@NonNull String channel, @Nullable MethodChannel.MethodCallHandler handler);
}
