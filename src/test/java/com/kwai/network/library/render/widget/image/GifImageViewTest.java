/*
 * Encodes blank PNGs and hands them to a RoundedImageView inside an activity, then polls the main
 * looper until the decoded bitmap shows. The thread service is registered first so that decoding
 * has a thread to run on. A second image is set while the view is detached and must appear once
 * the view is added back. A draw test checks that RoundedImageView leaves the canvas save count as
 * it found it.
 */
package com.kwai.network.library.render.widget.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.FrameLayout;

import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.kwai.network.sdk.impl.component.ThreadServiceFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.ByteArrayOutputStream;

import services.ThreadService;

/**
 * Image data decodes on the SDK's thread service and shows, also when it was set while the view
 * was detached.
 */
@RunWith(RobolectricTestRunner.class)
public class GifImageViewTest {

    private static byte[] png(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A transparent bitmap of the given size, compressed losslessly; only its dimensions
        // matter to the assertions.
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Polls up to 500 times, sleeping 10 ms and running main-looper tasks each time, so it waits
     * about 5 s at most. It returns early once a BitmapDrawable of the given width shows and never
     * fails by itself, leaving that to the caller's assertion.
     */
    private static void awaitWidth(GifImageView view, int width) throws InterruptedException {
        for (int i = 0; i < 500 && !(view.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() == width); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void dataSetWhileDetachedShowsOnceAttachedAgain() throws InterruptedException {
        // GifImageView decodes through ThreadService, so the service must be registered before any
        // setImageData.
        ServiceManager.register(ThreadService.class, new ThreadServiceFactory());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        GifImageView view = new RoundedImageView(activity);
        root.addView(view);
        view.setImageData(png(3, 2));
        awaitWidth(view, 3);
        assertTrue(view.getDrawable() instanceof BitmapDrawable);

        root.removeView(view);
        // This 5 by 4 image is set while detached and is expected to show only after the view is
        // attached again.
        view.setImageData(png(5, 4));
        root.addView(view);
        awaitWidth(view, 5);

        assertEquals(5, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void roundedViewRestoresTheLayersItSaves() {
        RoundedImageView view = new RoundedImageView(Robolectric.buildActivity(Activity.class).setup().get());
        view.layout(0, 0, 10, 10);
        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        int saveCount = canvas.getSaveCount();

        view.draw(canvas);

        // Equal counts mean that draw restored as many layers as it saved.
        assertEquals(saveCount, canvas.getSaveCount());
    }
}
