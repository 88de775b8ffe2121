// Stand-in for the Flutter engine's embedding API (io.flutter:flutter_embedding), which no
// registry here serves: only what the plugin calls. The engine creates a plugin, attaches it with
// a binding and detaches it when the engine goes.
package io.flutter.embedding.engine.plugins;

import android.content.Context;

import androidx.annotation.NonNull;

import io.flutter.plugin.common.BinaryMessenger;

public interface FlutterPlugin {
    void onAttachedToEngine(@NonNull FlutterPluginBinding binding);

    void onDetachedFromEngine(@NonNull FlutterPluginBinding binding);

    /** What the engine hands a plugin: the application context and the messenger to Dart. */
    class FlutterPluginBinding {
        /**
         * The binding holds only these two; the engine's binding also gives the engine, textures
         * and assets.
         */
        private final Context applicationContext;
        private final BinaryMessenger binaryMessenger;

        public FlutterPluginBinding(@NonNull Context applicationContext,
                @NonNull BinaryMessenger binaryMessenger) {
            this.applicationContext = applicationContext;
            this.binaryMessenger = binaryMessenger;
        }

        @NonNull
        public Context getApplicationContext() {
            return applicationContext;
        }

        @NonNull
        public BinaryMessenger getBinaryMessenger() {
            return binaryMessenger;
        }
    }
}
