package com.kwai.network.example;

import android.content.Intent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import io.flutter.plugin.common.MethodCall;

/**
 * The example host: runs a calls file through the plugin under Robolectric, Android's host here.
 * Each line of the file is a method name and then its arguments as a JSON object; '#' starts a
 * comment, and "$trackId" stands for the track id of the last event that carried one. Besides
 * calls it takes a user's input: "tap TEXT" (a tap on the view that shows TEXT) and "back" (the back
 * key). For each line it prints the reply and every event that the plugin sent, the activities
 * that were started and, while an ad page is on top, what it shows: the host lets a page run for
 * a while after each line (host.watch, 1500 ms), as a user watches it.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHost {
    /**
     * Can be set with -Dhost.wait. It is how long each call may take to reply before "no reply" is
     * printed.
     */
    private static final long WAIT_MILLIS = Long.getLong("host.wait", 3000);
    /**
     * Can be set with -Dhost.watch. It is only spent while an ad page is on top.
     */
    private static final long WATCH_MILLIS = Long.getLong("host.watch", 1500);

    public static void main(String[] args) {
        if (args.length != 1) {
            System.err.println("usage: ExampleHost CALLS_FILE");
            System.exit(2);
        }
        // The test runs in Robolectric's sandbox, with its own copy of this class: the file goes by
        // property.
        System.setProperty("host.calls", args[0]);
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(ExampleHost.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Exits with 0 when the run passed and 1 otherwise; 2 means wrong usage.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        PluginHost host = new PluginHost();
        // seen and started count what was already printed, so each event and started activity is
        // printed once, under the line that caused it.
        int seen = 0;
        int started = 0;
        String trackId = "";
        for (String line : Files.readAllLines(Paths.get(System.getProperty("host.calls")), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            // This is replaced before the split, so the placeholder may sit inside the JSON
            // arguments. Until an event carries a track id, it is replaced with nothing.
            line = line.replace("$trackId", trackId);
            // Splits into at most two parts: "tap Skip ad" gives "tap" and "Skip ad", and JSON
            // with spaces stays whole.
            String[] parts = line.split("\\s+", 2);
            System.out.println("> " + line);
            if (parts[0].equals("tap")) {
                boolean tapped = host.tap(parts.length > 1 ? parts[1] : "");
                System.out.println(tapped ? "  tapped" : "  nothing shows that");
            } else if (parts[0].equals("back")) {
                host.back();
            } else {
                // A method with no JSON after it is called with null arguments.
                Map<String, Object> arguments = parts.length > 1 ? toMap(new JSONObject(parts[1])) : null;
                System.out.println("  " + host.call(parts[0], arguments, WAIT_MILLIS));
                if (parts[0].startsWith("load")) {
                    // a load replies as it starts: its outcome comes as an event
                    int before = seen;
                    // seen changes in the loop below, so the lambda takes a copy. If no event
                    // comes within five seconds, the run goes on anyway.
                    PluginHost.await(() -> host.events.size() > before);
                }
            }
            if (host.top() != host.activity) {
                host.run(WATCH_MILLIS);
            }
            for (; started < host.startedIntents.size(); started++) {
                Intent intent = host.startedIntents.get(started);
                System.out.println("  started " + (intent.getComponent() != null ? intent.getComponent().getClassName()
                        : intent.getAction() + " " + intent.getDataString()));
            }
            for (; seen < host.events.size(); seen++) {
                MethodCall event = host.events.get(seen);
                // Events without a track id keep the last one.
                if (event.arguments instanceof Map && event.argument("trackId") != null) {
                    trackId = event.argument("trackId");
                }
                Object args = event.arguments instanceof Map ? new JSONObject((Map<?, ?>) event.arguments) : event.arguments;
                System.out.println("  event " + event.method + " " + args);
            }
            if (host.top() != host.activity) {
                System.out.println("  shows " + host.shows());
            }
        }
    }

    /**
     * Handles top-level keys only: nested objects and arrays stay org.json values, and a JSON null
     * goes in as JSONObject.NULL.
     */
    private static Map<String, Object> toMap(JSONObject json) {
        Map<String, Object> map = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, json.opt(key));
        }
        return map;
    }
}
