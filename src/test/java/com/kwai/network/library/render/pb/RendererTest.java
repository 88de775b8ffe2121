/*
 * Builds a FullConfig scene in code and renders its root node into a FrameLayout through Renderer.
 * A ServiceRegistry supplies a string resolver and an image loader. The canvas is then measured
 * and laid out at 360 by 640 px, and the resulting views are checked. The tests cover sizes,
 * margins and text taken from the nodes, the dropping of a node that has no builder, an attribute
 * event that changes alpha, and ShadowView creating its background only once it has a nonzero
 * width.
 */
package com.kwai.network.library.render.pb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.network.library.render.model.ShadowParams;
import com.kwai.network.library.render.service.ServiceRegistry;
import com.kwai.network.library.render.service.base.LoadImageService;
import com.kwai.network.library.render.service.base.StringResolver;
import com.kwai.network.library.render.widget.ShadowView;
import com.kwai.network.library.render.widget.image.RoundedImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.proto.Document;
import app.proto.Envelope;
import app.proto.FloatValue;
import app.proto.FullConfig;
import app.proto.Group;
import app.proto.HeaderMessage;
import app.proto.Metadata;
import app.proto.Node2;
import app.proto.Record;
import app.proto.Record2;
import app.proto.Style;

import java.util.Collections;

/**
 * A FullConfig scene's node tree renders into views through the builders that the engine picks by
 * node type, with the render's services.
 */
@RunWith(RobolectricTestRunner.class)
public class RendererTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ServiceRegistry services = new ServiceRegistry();
    private final FrameLayout canvas = new FrameLayout(context);
    private final Renderer renderer = new Renderer();
    /**
     * The width the image loader was asked for, captured by the fake loadImage so a test can check
     * the size passed to it.
     */
    private int loadedWidth;

    /**
     * The index is the key that LayoutViewManager.getNode and the attribute event use to find a
     * node.
     */
    private static Node2 node(int kind, int index, Envelope info, Style header, Node2... children) {
        Node2 node = new Node2();
        node.kind = kind;
        node.index = index;
        node.info = info;
        node.header = header;
        node.children = children;
        return node;
    }

    /**
     * Width goes into opacity and height into radius, and the tests read them back as dp sizes. A
     * height of -1 gives the root the height of its content, as the last assertion of the first
     * test shows.
     */
    private static Style size(float width, float height, float marginTop) {
        Style style = new Style();
        style.opacity = width;
        style.radius = height;
        style.end = new Style.Bounds();
        style.end.top = marginTop;
        return style;
    }

    /** A scene: a vertical layout of a text, an image, a node of a type no builder takes, a label. */
    private static FullConfig template() {
        // The text's key 7 resolves to Hello through the StringResolver registered in render().
        Envelope text = new Envelope();
        text.border = new Metadata();
        text.border.name = "7";
        Envelope image = new Envelope();
        image.shape = new Document();
        image.shape.title = "https://ads.test/cover.png";
        // The label carries a text size of 20, checked as sp, and an alpha of 0.5.
        Envelope label = new Envelope();
        label.summary = new Record2();
        label.summary.title = "Install";
        label.summary.summary = new FloatValue();
        label.summary.summary.value = 20;
        label.meta = new Record();
        label.meta.payload = new FloatValue();
        label.meta.payload.value = 0.5f;
        // The kind-9 node has a child of its own at index 5; the second test checks that neither
        // of them gets a view.
        Node2 root = node(5, 1, null, size(300, -1, 0),
                node(1, 2, text, null),
                node(2, 3, image, size(100, 50, 10)),
                node(9, 4, text, null, node(1, 5, text, null)),
                node(4, 6, label, null));
        FullConfig config = new FullConfig();
        Group scene = new Group();
        scene.info = new HeaderMessage();
        scene.info.info = root;
        config.items = new Group[] {scene};
        return config;
    }

    private ViewGroup render() {
        // Any key other than 7 resolves to the empty string.
        services.register(StringResolver.class, key -> key.equals("7") ? "Hello" : "");
        services.register(LoadImageService.class, new LoadImageService() {
            @Override
            public void loadIntoImageView(@NonNull String url, @NonNull ImageView view) {
            }

            @Override
            public void loadImage(@NonNull String url, @NonNull RoundedImageView target, int width, int height) {
                // Only loadImage is recorded; the other two loads do nothing.
                loadedWidth = width;
            }

            @Override
            public void loadDrawable(@NonNull String url, @Nullable Drawable placeholder,
                    @Nullable Drawable fallback, @Nullable DrawableCallback callback) {
            }
        });
        // The scene root renders into a 360 by 640 frame. The canvas is then measured and laid out
        // at that size with exact specs, so that view bounds can be asserted.
        renderer.render(context, services, template().items[0].info.info, canvas, 360, 640);
        canvas.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        canvas.layout(0, 0, 360, 640);
        // The rendered root layout is the canvas's first child.
        return (ViewGroup) canvas.getChildAt(0);
    }

    /**
     * Converts dp to px with the test's display metrics; callers round the result to compare it
     * with integer view bounds.
     */
    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    @Test
    public void sceneRendersItsTextsAndSizesInAVerticalLayout() {
        ViewGroup layout = render();

        assertEquals(Math.round(dp(300)), layout.getWidth());
        TextView text = (TextView) layout.getChildAt(0);
        assertEquals("Hello", text.getText().toString());
        View image = layout.getChildAt(1);
        assertEquals(Math.round(dp(100)), image.getWidth());
        assertEquals(Math.round(dp(50)), image.getHeight());
        // The loader receives the image's size in px, the same 100 dp as the view.
        assertEquals(Math.round(dp(100)), loadedWidth);
        // The image's top margin of 10 dp puts it that far below the bottom of the text.
        assertEquals(text.getBottom() + Math.round(dp(10)), image.getTop());
        // Child 2 is the label, because the kind-9 node took no slot.
        TextView label = (TextView) layout.getChildAt(2);
        assertEquals("Install", label.getText().toString());
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20,
                context.getResources().getDisplayMetrics()), label.getTextSize(), 0.01f);
        assertEquals(0.5f, label.getAlpha(), 0f);
        // The label follows the image with no gap, and the layout ends at the label's bottom, so
        // its -1 height wraps the content.
        assertEquals(image.getBottom(), label.getTop());
        assertEquals(label.getBottom(), layout.getHeight());
    }

    @Test
    public void nodeOfATypeWithNoBuilderIsLeftOutWithItsSubtree() {
        ViewGroup layout = render();

        // Only the text, the image and the label become children; the kind-9 node and its subtree
        // are absent.
        assertEquals(3, layout.getChildCount());
        // Index 5 is the child of the unbuilt node, and the view manager holds no entry for it.
        assertNull(services.getService(com.kwai.network.library.render.service.inner.LayoutViewManager.class).getNode(5));
    }

    @Test
    public void attributeEventSetsTheAlphaOfTheNodesItNames() {
        ViewGroup layout = render();
        Envelope event = new Envelope();
        event.meta = new Record();
        event.meta.payload = new FloatValue();
        event.meta.payload.value = 0.25f;

        // The target list [2] names the text node by its index, and the event's meta payload
        // supplies the new alpha.
        renderer.renderConfig.eventHandler.handleEvent("attribute", Collections.singletonList(2), event);

        assertEquals(0.25f, layout.getChildAt(0).getAlpha(), 0f);
        // The image, at index 3, keeps its default alpha of 1.
        assertEquals(1f, layout.getChildAt(1).getAlpha(), 0f);
    }

    @Test
    public void shadowWaitsThroughAnEmptyLayoutForASize() {
        ShadowView view = new ShadowView(context);
        view.setShadow(new ShadowParams());
        // A zero width leaves nothing to draw the shadow into, so no background is set yet.
        view.layout(0, 0, 0, 10);
        assertNull(view.getBackground());

        view.layout(0, 0, 20, 10);
        // A later layout 20 px wide builds the background bitmap at that width.
        assertEquals(20, ((BitmapDrawable) view.getBackground()).getBitmap().getWidth());
    }
}
