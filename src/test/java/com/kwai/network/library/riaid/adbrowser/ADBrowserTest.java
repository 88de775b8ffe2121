/*
 * Builds ad templates in code and runs them in an ADBrowser on a FeedADCanvas. The service
 * provider's string resolver returns empty text, and the listener records conversion events. Tests
 * drive the browser with the main looper's clock, with clicks and with fake gyroscope events, then
 * read which scene shows which text. Helpers build scenes, nodes, variables and a scene-switching
 * action. ConditionMatcher and IntervalTimeController are also exercised on their own. start()
 * gives the canvas its 360 by 640 px bounds before constructing and starting the browser.
 */
package com.kwai.network.library.riaid.adbrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.network.library.render.service.base.LoadImageService;
import com.kwai.network.library.render.service.base.LogService;
import com.kwai.network.library.render.service.base.StringResolver;
import com.kwai.network.library.render.service.base.ViewService;
import com.kwai.network.library.render.widget.image.RoundedImageView;
import com.kwai.network.library.riaid.adbrowser.canvas.FeedADCanvas;
import com.kwai.network.library.riaid.adbrowser.condition.ConditionMatcher;
import com.kwai.network.library.riaid.adbrowser.event.EventListener;
import com.kwai.network.library.riaid.adbrowser.service.ADBrowserServiceProvider;
import com.kwai.network.library.riaid.adbrowser.timer.IntervalTimeController;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import app.proto.AttributeMap;
import app.proto.Config;
import app.proto.Content;
import app.proto.Envelope;
import app.proto.Frame2;
import app.proto.FullConfig;
import app.proto.Group;
import app.proto.Groups;
import app.proto.HeaderMessage;
import app.proto.Item;
import app.proto.Item2;
import app.proto.LabelMap;
import app.proto.Layer;
import app.proto.Literal;
import app.proto.Marker;
import app.proto.Metadata;
import app.proto.Metadata2;
import app.proto.Node;
import app.proto.Node2;
import app.proto.Pair2;
import app.proto.Range;
import app.proto.RootMessage;
import app.proto.Sample2;
import app.proto.Sequence;
import app.proto.Series;
import app.proto.Series2;
import app.proto.Snapshot;
import app.proto.StringMap;
import app.proto.Track;
import app.proto.ValueHolder;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An ad's template run by the ad browser as an ad page builds it: on a canvas, with the page's
 * services and listener.
 */
@RunWith(RobolectricTestRunner.class)
public class ADBrowserTest {
    private static final String URL = "https://ads.test/landing";
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Receives the browser's scene views; the first and last assertions of the first test count
     * them on its inner canvas.
     */
    private final FeedADCanvas canvas = new FeedADCanvas(context);
    /**
     * Conversion events that the Listener receives, in order.
     */
    private final List<Metadata2> conversions = new ArrayList<>();

    /**
     * A kind-1 node whose text key is the given string. A key that names a variable, as "5" does,
     * shows the variable's value. clicks become the node's click actions.
     */
    private static Node2 text(int index, String key, Item2... clicks) {
        Node2 node = new Node2();
        node.kind = 1;
        node.index = index;
        node.info = new Envelope();
        node.info.border = new Metadata();
        node.info.border.name = key;
        node.items = clicks;
        return node;
    }

    /**
     * Wraps the nodes in a kind-5 root under a Group whose kind is the scene key. The root's index
     * is the key times 10, for example 10 for scene 1, which keeps it apart from node indexes 11,
     * 12 and 21.
     */
    private static Group scene(int key, Node2... nodes) {
        Node2 root = new Node2();
        root.kind = 5;
        root.index = key * 10;
        root.children = nodes;
        Group group = new Group();
        group.kind = key;
        group.info = new HeaderMessage();
        group.info.info = root;
        return group;
    }

    /**
     * A marker that refers to a scene by its key.
     */
    private static Marker marker(int sceneKey) {
        Marker marker = new Marker();
        marker.index = sceneKey;
        return marker;
    }

    /** An action that shows scene 2 in place of the others. */
    private static RootMessage showSecondScene() {
        Node node = new Node();
        node.gamma = new Layer();
        node.gamma.markers = new Marker[] {marker(2)};
        RootMessage action = new RootMessage();
        action.header = new Groups();
        action.header.groups = new Node[] {node};
        return action;
    }

    /**
     * A kind-5 variable whose literal carries the given text; a change action with the same
     * variable replaces the value, as before and after show in the click test.
     */
    private static ValueHolder variable(String label) {
        ValueHolder holder = new ValueHolder();
        holder.kind = 5;
        holder.payload = new Literal();
        holder.payload.type = 4;
        holder.payload.label = label;
        return holder;
    }

    /**
     * Scene 1 shows variable 5 and a node whose click runs trigger 2 (a conversion to URL and a
     * change of variable 5); scene 2 shows "Second". Trigger 1 shows scene 2 after a second; the
     * start triggers are the ones given.
     */
    private static FullConfig template(Frame2 extra, int... startTriggers) {
        // The click's sequence names trigger 2, the key set on onClick below.
        Item2 click = new Item2();
        click.detail = new Sequence();
        click.detail.values = new int[] {2};
        FullConfig config = new FullConfig();
        config.items = new Group[] {scene(1, text(11, "5"), text(12, "Buy", click)), scene(2, text(21, "Second"))};
        // Scene 1 is the scene shown at start.
        config.groups = new Marker[] {marker(1)};
        // The variable starts as before, which scene 1 shows through node 11.
        config.cells = new ValueHolder[] {variable("before")};
        Frame2 timeout = new Frame2();
        timeout.primary = new Series2();
        // version holds trigger key 1, and timestamp holds the 1000 ms delay before its action
        // runs.
        timeout.primary.version = 1;
        timeout.primary.timestamp = 1000;
        timeout.primary.items = new RootMessage[] {showSecondScene()};
        Frame2 onClick = new Frame2();
        onClick.tertiary = new Series();
        // count holds key 2, which the click refers to. Its actions run in order: first the
        // conversion to URL, then the variable change.
        onClick.tertiary.count = 2;
        RootMessage conversion = new RootMessage();
        conversion.extras = new Metadata2();
        conversion.extras.name = URL;
        RootMessage change = new RootMessage();
        change.limits = new Content();
        change.limits.content = variable("after");
        onClick.tertiary.points = new RootMessage[] {conversion, change};
        // A third trigger supplied by each test; tests that need none pass an empty Frame2.
        config.ranges = new Frame2[] {timeout, onClick, extra};
        // Triggers listed here start with the browser. The click trigger needs no entry because
        // the click itself runs it.
        config.indices = startTriggers;
        return config;
    }

    private ADBrowser start(FullConfig config) {
        canvas.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        canvas.layout(0, 0, 360, 640);
        ADBrowser browser = new ADBrowser(context, config, new Provider(), canvas, new Listener());
        browser.start();
        return browser;
    }

    /**
     * Returns null when the scene has no root node, which is the case for a scene not shown, and
     * otherwise the text of the node with the given index.
     */
    private String shownText(ADBrowser browser, int sceneKey, int viewKey) {
        return browser.scenes.get(sceneKey).getRootNode() == null ? null
                : ((TextView) browser.scenes.get(sceneKey).findNode(viewKey).getView()).getText().toString();
    }

    /**
     * Advances the main looper's clock by the given time and runs the tasks that fall due, so
     * timers fire at exact points.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void firstSceneShowsThenTheTimeoutShowsTheSecond() {
        // Trigger 1 starts with the browser, so its 1000 ms countdown begins here.
        ADBrowser browser = start(template(new Frame2(), 1));

        assertEquals("before", shownText(browser, 1, 11));
        assertNull(shownText(browser, 2, 21));
        // At 999 ms the delay has not yet elapsed; 1 ms more reaches 1000 and shows scene 2.
        idle(999);
        assertNull(shownText(browser, 2, 21));
        idle(1);
        assertEquals("Second", shownText(browser, 2, 21));
        // Scene 2 replaces scene 1 rather than stacking on top of it, so one scene view stays on
        // the canvas.
        assertNull(shownText(browser, 1, 11));
        assertEquals(1, canvas.getCanvas().getChildCount());
        browser.destroy();
        // destroy removes the scene views from the canvas.
        assertEquals(0, canvas.getCanvas().getChildCount());
    }

    @Test
    public void clickSendsTheConversionAndTheChangedVariableShows() {
        ADBrowser browser = start(template(new Frame2()));

        // Node 12 in scene 1 holds the click that runs trigger 2.
        browser.scenes.get(1).findNode(12).getView().performClick();

        assertEquals(1, conversions.size());
        assertEquals(URL, conversions.get(0).name);
        // The change action updated variable 5, and node 11 shows the new value without another
        // render.
        assertEquals("after", shownText(browser, 1, 11));
    }

    /** A stamp under 10 ms polls every millisecond rather than never. */
    @Test
    public void videoDurationTriggerUnderTenMillisecondsFires() {
        Frame2 video = new Frame2();
        video.quinary = new Snapshot();
        // id holds trigger key 7, which the template starts, and stamp holds the 5 ms duration to
        // be reached.
        video.quinary.id = 7;
        video.quinary.version = 11;
        video.quinary.stamp = 5;
        video.quinary.entries = new RootMessage[] {showSecondScene()};
        ADBrowser browser = start(template(video, 7));

        // At 4 ms the 5 ms stamp is not yet reached; 2 ms more passes it, and scene 2 shows.
        idle(4);
        assertNull(shownText(browser, 2, 21));
        idle(2);
        assertEquals("Second", shownText(browser, 2, 21));
    }

    /** A gyroscope reading above 2 on the x axis shows scene 2; one below doesn't. */
    @Test
    public void sensorTriggerFiresOnAReadingThatMeetsItsCondition() {
        // Registers a fake gyroscope with the shadow sensor manager so the trigger has a sensor to
        // listen to.
        ShadowSensorManager sensors = shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
        Sensor gyroscope = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE);
        sensors.addSensor(gyroscope);
        Frame2 shake = new Frame2();
        shake.senary = new Config();
        // flags holds trigger key 9, which is started below.
        shake.senary.flags = 9;
        shake.senary.mode = 1;
        shake.senary.config = new Track();
        shake.senary.config.mode = 2;
        Sample2 condition = new Sample2();
        condition.mode = 1;
        condition.weight = 2;
        condition.level = 3;
        shake.senary.config.entries = new Sample2[] {condition};
        shake.senary.entries = new RootMessage[] {showSecondScene()};
        ADBrowser browser = start(template(shake, 9));

        // An x reading of 1 fails the condition. The reading of 3 meets it, and the action runs at
        // once, with no looper idle in between.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(gyroscope, new float[] {1, 0, 0}).build());
        assertNull(shownText(browser, 2, 21));
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(gyroscope, new float[] {3, 0, 0}).build());
        assertEquals("Second", shownText(browser, 2, 21));
    }

    /** A compared parameter that the template doesn't set fails the comparison, not the trigger. */
    @Test
    public void conditionOnAMissingParameterDoesNotMatch() {
        // An empty parameter list leaves level, the name the item compares, without a value.
        ConditionMatcher matcher = new ConditionMatcher().setParams(new Pair2[0]);
        Item item = new Item();
        item.position = new Pair2();
        item.position.first = "level";
        item.position.second = "3";
        // Each of kinds 3 to 6 must give false when level is absent.
        for (int kind = 3; kind <= 6; kind++) {
            item.kind = kind;
            assertFalse(matcher.matches(matcher.params, 2, true, item));
        }
    }

    /** Ticks come one interval apart from the start, whatever the clock reads. */
    @Test
    public void intervalTimerTicksOncePerInterval() {
        List<Long> ticks = new ArrayList<>();
        // 1000 is the interval in ms, as the tick times below show; the callback records each
        // tick's index.
        new IntervalTimeController().start(1000, 2, (index, interval, time) -> ticks.add(index));
        // The first tick, index 0, runs on the first idle with no time passing.
        idle(0);
        assertEquals(Collections.singletonList(0L), ticks);
        idle(999);
        assertEquals(1, ticks.size());
        // The second tick, index 1, lands exactly 1000 ms after the first.
        idle(1);
        assertEquals(2, ticks.size());
        assertEquals(Long.valueOf(1), ticks.get(1));
    }

    /**
     * Supplies image loading that does nothing, no log service, and a resolver that maps every key
     * to the empty string.
     */
    private static class Provider implements ADBrowserServiceProvider {
        @NonNull
        @Override
        public LoadImageService provideLoadImageService() {
            return new LoadImageService() {
                @Override
                public void loadIntoImageView(@NonNull String url, @NonNull ImageView view) {
                }

                @Override
                public void loadImage(@NonNull String url, @NonNull RoundedImageView target, int width, int height) {
                }

                @Override
                public void loadDrawable(@NonNull String url, @Nullable Drawable placeholder,
                        @Nullable Drawable fallback, @Nullable DrawableCallback callback) {
                }
            };
        }

        @Override
        public LogService provideLogService() {
            // The tests run the browser with no log service.
            return null;
        }

        @NonNull
        @Override
        public StringResolver provideStringResolver() {
            return key -> "";
        }

        @NonNull
        @Override
        public ViewService createBrowserView(@NonNull Context context) {
            // The empty anonymous class compiles only because ViewService has no abstract methods.
            return new ViewService() {
            };
        }
    }

    /**
     * Non-static so that it can add to the test's conversions list; it ignores every other event.
     */
    private class Listener implements EventListener {
        @Override
        public void onConversionEvent(@NonNull Metadata2 nativeEvent) {
            conversions.add(nativeEvent);
        }

        @Override
        public void onEvent2(@NonNull StringMap nativeEvent) {
        }

        @Override
        public void onEvent0(@NonNull LabelMap nativeEvent) {
        }

        @Override
        public void onEvent3(@NonNull AttributeMap nativeEvent) {
        }

        @Override
        public void onEvent4(@NonNull Range nativeEvent) {
        }

        @Override
        public void onJsonEvent(@Nullable String eventId, @Nullable JSONObject eventData) {
        }

        @Override
        public void onStatus(int status) {
        }

        @Override
        public void onCode(int code) {
        }
    }
}
