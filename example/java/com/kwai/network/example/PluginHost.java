package com.kwai.network.example;

import android.app.Activity;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.network.flutter_kwai_ad.FlutterKwaiAdPlugin;
import com.kwai.network.framework.adRequest.url.AdUrls;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import standin.AdServerStandIn;

/**
 * Does the Flutter engine's part for the plugin, under Robolectric: creates it, attaches it to the
 * engine and to a started activity, hands it Dart's calls on its channel and keeps the events it
 * sends back. The SDK talks to the ad server stand-in, which the first host starts.
 */
public class PluginHost implements BinaryMessenger {
    public static final String CHANNEL = "flutter_kwai_ad";

    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    /** Every call the plugin sent to Dart, in order. */
    public final List<MethodCall> events = new ArrayList<>();
    public final FlutterKwaiAdPlugin plugin = new FlutterKwaiAdPlugin();
    public final Activity activity;
    /** The ad server stand-in that AdUrls points at, one for the run. */
    public static AdServerStandIn standIn;

    public PluginHost() {
        synchronized (PluginHost.class) {
            if (standIn == null) {
                try {
                    standIn = AdServerStandIn.start();
                } catch (IOException e) {
                    throw new IllegalStateException("the ad server stand-in didn't start", e);
                }
            }
            AdUrls.setBaseUrl(standIn.baseUrl());
        }
        plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(
                RuntimeEnvironment.getApplication(), this));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        plugin.onAttachedToActivity(() -> activity);
    }

    @Override
    public void send(@NonNull String channel, @NonNull MethodCall call, @Nullable MethodChannel.Result reply) {
        events.add(call);
    }

    @Override
    public void setMessageHandler(@NonNull String channel, @Nullable MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /**
     * Hands the call to the plugin as the channel would, then runs the main looper until the reply
     * comes or waitMillis pass.
     */
    @NonNull
    public Reply call(@NonNull String method, @Nullable Object arguments, long waitMillis) {
        Reply reply = new Reply();
        MethodChannel.MethodCallHandler handler = handlers.get(CHANNEL);
        if (handler == null) {
            reply.exception = new IllegalStateException("no handler on " + CHANNEL);
            return reply;
        }
        try {
            handler.onMethodCall(new MethodCall(method, arguments), reply);
        } catch (Throwable t) {
            reply.exception = t;
        }
        long end = System.currentTimeMillis() + waitMillis;
        while (!reply.done() && System.currentTimeMillis() < end) {
            idle();
            sleep(10);
        }
        idle();
        return reply;
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The events named name, in order. */
    @NonNull
    public List<MethodCall> events(@NonNull String name) {
        List<MethodCall> found = new ArrayList<>();
        for (MethodCall event : events) {
            if (event.method.equals(name)) {
                found.add(event);
            }
        }
        return found;
    }

    /** What the plugin answered on one call. */
    public static class Reply implements MethodChannel.Result {
        public boolean replied;
        public boolean notImplemented;
        public Object value;
        public String errorCode;
        public String errorMessage;
        public Throwable exception;

        boolean done() {
            return replied || exception != null;
        }

        @Override
        public void success(@Nullable Object result) {
            replied = true;
            value = result;
        }

        @Override
        public void error(@NonNull String code, @Nullable String message, @Nullable Object details) {
            replied = true;
            errorCode = code;
            errorMessage = message;
        }

        @Override
        public void notImplemented() {
            replied = true;
            notImplemented = true;
        }

        @NonNull
        @Override
        public String toString() {
            if (exception != null) {
                return "exception: " + exception;
            } else if (!replied) {
                return "no reply";
            } else if (notImplemented) {
                return "not implemented";
            } else if (errorCode != null) {
                return "error: " + errorCode + " " + errorMessage;
            }
            return "success: " + value;
        }
    }
}
