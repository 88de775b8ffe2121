package com.kwai.network.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.network.flutter_kwai_ad.FlutterKwaiAdPlugin;
import com.kwai.network.framework.adRequest.url.AdUrls;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import standin.AdServerStandIn;

/**
 * Does the Flutter engine's part for the plugin, under Robolectric: creates it, attaches it to the
 * engine and to a started activity, hands it Dart's calls on its channel and keeps the events it
 * sends back. The SDK talks to the ad server stand-in, which the first host starts. It does
 * Android's part too: it starts the activities that the SDK starts, and takes a user's taps and
 * back key on the activity on top.
 */
public class PluginHost implements BinaryMessenger {
    /**
     * This is the plugin's channel name; calls go only to the handler registered under it.
     */
    public static final String CHANNEL = "flutter_kwai_ad";

    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    /** Every call the plugin sent to Dart, in order. */
    public final List<MethodCall> events = new ArrayList<>();
    public final FlutterKwaiAdPlugin plugin = new FlutterKwaiAdPlugin();
    public final Activity activity;
    /** The activities started, the host's own first and the one on top last. */
    private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    /** Every intent that an activity was started with, in order: one for another app among them. */
    public final List<Intent> startedIntents = new ArrayList<>();
    /** The ad server stand-in that AdUrls points at, one for the run. */
    public static AdServerStandIn standIn;

    public PluginHost() {
        // One server serves the whole run, even when hosts are made on several threads. Each host
        // points AdUrls at it again.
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
        // The host's own activity is created, started and resumed before the plugin attaches to
        // it, and it stays first in the list.
        activities.add(Robolectric.buildActivity(Activity.class).setup());
        activity = activities.get(0).get();
        plugin.onAttachedToActivity(() -> activity);
        // Robolectric's MediaPlayer decodes nothing: each video plays for one second, as the
        // stand-in's clip does
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Override
    public void send(@NonNull String channel, @NonNull MethodCall call, @Nullable MethodChannel.Result reply) {
        // Calls on any channel are kept, and reply is dropped, so Dart's answers never reach the
        // plugin.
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
        // A handler that replies within onMethodCall ends the wait at once; one that throws counts
        // as done.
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
        // The looper runs every 10 ms until the reply comes or waitMillis pass: 3000 ms gives
        // about 300 rounds.
        long end = System.currentTimeMillis() + waitMillis;
        while (!reply.done() && System.currentTimeMillis() < end) {
            idle();
            sleep(10);
        }
        // Work posted with the reply runs, and activities asked for meanwhile start, even when no
        // reply came.
        idle();
        startActivities();
        return reply;
    }

    /**
     * Starts the activities that were asked for, as Android would: one of this app is created and
     * shown on top; one of another app (a landing page's browser) is only kept in startedIntents.
     */
    private void startActivities() {
        Intent intent;
        // Takes every start asked for, including any that a new activity asks for while it is set
        // up.
        while ((intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            startedIntents.add(intent);
            if (intent.getComponent() != null) {
                try {
                    Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                            .asSubclass(Activity.class);
                    activities.add(Robolectric.buildActivity(type, intent).setup());
                } catch (ClassNotFoundException e) {
                    // An activity class that this process cannot load stops the run.
                    throw new IllegalStateException("no activity " + intent.getComponent(), e);
                }
                // Runs what the new activity posted while it was set up.
                idle();
            }
        }
    }

    /** The activity on top. */
    @NonNull
    public Activity top() {
        // Returns the last entry in the list; back removes an activity once it is finishing.
        return activities.get(activities.size() - 1).get();
    }

    /**
     * A user's tap on the view of the top activity that shows text: the click goes to it, or to the
     * first of its parents that takes clicks. False when no view shows text.
     */
    public boolean tap(@NonNull String text) {
        List<View> shown = new ArrayList<>();
        shown(top().getWindow().getDecorView(), shown);
        // Visible views come in depth-first order, and the first whose text equals the given text
        // exactly takes the tap.
        for (View view : shown) {
            if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
                // Climbs until it reaches a clickable view or the root; the root is clicked even
                // when it takes no clicks.
                while (!view.isClickable() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                view.performClick();
                idle();
                // A tap may open another page or a browser.
                startActivities();
                return true;
            }
        }
        return false;
    }

    /** The back key on the top activity; when that finishes it, it is destroyed, as Android would. */
    public void back() {
        ActivityController<? extends Activity> top = activities.get(activities.size() - 1);
        top.get().onBackPressed();
        idle();
        // An activity that handled back itself and did not finish stays on top.
        if (top.get().isFinishing()) {
            top.pause().stop().destroy();
            activities.remove(top);
            idle();
        }
    }

    /** What the top activity shows: its visible texts, and whether each visible image view has an image, and its size. */
    @NonNull
    public String shows() {
        List<View> shown = new ArrayList<>();
        shown(top().getWindow().getDecorView(), shown);
        List<String> texts = new ArrayList<>();
        List<String> images = new ArrayList<>();
        for (View view : shown) {
            // Empty texts are left out. Buttons count as texts, since they are TextViews.
            if (view instanceof TextView && ((TextView) view).length() > 0) {
                texts.add("\"" + ((TextView) view).getText() + "\"");
            } else if (view instanceof ImageView) {
                // Sizes are those of the last layout, so a view not yet laid out shows 0x0.
                images.add((((ImageView) view).getDrawable() != null ? "set " : "empty ")
                        + view.getWidth() + "x" + view.getHeight());
            }
        }
        return top().getClass().getSimpleName() + ": texts " + texts + ", images " + images;
    }

    private static void shown(@NonNull View view, @NonNull List<View> shown) {
        // isShown checks the parents too, and a hidden view's children are skipped along with it.
        if (!view.isShown()) {
            return;
        }
        shown.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shown(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }

    /**
     * Lets millis pass on the device as in the host: the main looper runs what falls due (a video's
     * end) while background work (an image's download) goes on.
     */
    public void run(long millis) {
        // Each step sleeps 10 ms for background threads and moves the looper's clock by 10 ms:
        // 1500 ms makes 150 steps.
        for (long passed = 0; passed < millis; passed += 10) {
            sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        // Activities asked for during the wait are started at the end of it.
        startActivities();
    }

    /** Waits up to five seconds, running what is due on the main looper, until condition holds; whether it does. */
    public static boolean await(@NonNull BooleanSupplier condition) {
        // Five seconds of wall time, not of the looper's clock.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            sleep(10);
        }
        // Checked once more, so a condition met on the last round still counts.
        return condition.getAsBoolean();
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        // Runs only what is due at the looper's current time; the clock does not move.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Keeps the interrupt flag for the caller; the wait just ends early.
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

        /**
         * An exception ends the wait even without a reply.
         */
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
            // details are not kept.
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
            // Order matters: an exception shows even when a reply also came.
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
