package com.kwai.network.sdk.impl.init.process.task;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.kwai.network.example.PluginHost;
import com.kwai.network.framework.adCommon.riaid.LoadImageServiceImpl;
import com.kwai.network.framework.adCommon.riaid.RiaidMediaPlayerService;
import com.kwai.network.library.cache.helper.CacheHelper;
import com.kwai.network.library.render.pb.Renderer;
import com.kwai.network.library.render.service.ServiceRegistry;
import com.kwai.network.library.render.service.base.LoadImageService;
import com.kwai.network.sdk.core.image.ImageOptionsProvider;
import com.kwai.network.sdk.core.seriveimpl.MediaCacheServiceImpl;
import com.kwai.network.sdk.core.seriveimpl.ThreadServiceImpl;
import com.kwai.network.sdk.core.video.VideoMediaServiceImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.proto.Document;
import app.proto.Envelope;
import app.proto.Node2;
import app.proto.Style;
import imageservice.ImageService;
import services.MediaCacheService;
import services.MediaService;
import services.ThreadService;

/**
 * The media player, media cache and image services as initialize registers them, on the video and
 * the image that the ad server stand-in serves.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaAndImageTasksTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private String media;

    @Before
    public void setUp() {
        LibsInitTasksTest.initialize(false);
        media = PluginHost.standIn.baseUrl() + "/media/";
    }

    @Test
    public void initializeHandsOutTheServicesUnderTheirCallersKeys() {
        assertTrue(ServiceManager.get(MediaService.class) instanceof VideoMediaServiceImpl);
        assertTrue(ServiceManager.get(MediaCacheService.class) instanceof MediaCacheServiceImpl);
        assertTrue(ServiceManager.get(ImageService.class) instanceof ImageOptionsProvider);
        assertTrue(ServiceManager.get(ThreadService.class) instanceof ThreadServiceImpl);
    }

    @Test
    public void servedVideoIsCachedThenPlayedFromTheCache() throws Exception {
        String url = media + "video.mp4";
        File cached = CacheHelper.getInstance(context).getCacheFile(url);
        cached.delete();
        ServiceManager.get(MediaCacheService.class).cacheMedia(context, url, 0L);
        await(cached::isFile);
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/standin/media/video.mp4")), Files.readAllBytes(cached.toPath()));
        // Robolectric's MediaPlayer plays only what it is told of: here the cached file, 100 ms long
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(cached.getPath()), new ShadowMediaPlayer.MediaInfo(100, 0));

        RiaidMediaPlayerService player = new RiaidMediaPlayerService(context);
        List<String> heard = new ArrayList<>();
        player.setPreparedListener(prepared -> {
            prepared.start();
            heard.add(prepared.isPlaying() ? "started" : "prepared");
        });
        player.setCompletionListener(completed -> heard.add("completed"));
        player.setDataSource(url, null);
        player.prepare();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(List.of("started", "completed"), heard);
    }

    @Test
    public void videoThatFailsToLoadReachesTheErrorListener() {
        String url = media + "gone.mp4";
        ShadowMediaPlayer.addException(DataSource.toDataSource(url), new IOException("no such video"));
        RiaidMediaPlayerService player = new RiaidMediaPlayerService(context);
        List<Integer> errors = new ArrayList<>();
        player.setErrorListener((failed, what, extra) -> errors.add(extra));
        player.setDataSource(url, null);
        player.prepare();
        assertEquals(List.of(MediaPlayer.MEDIA_ERROR_IO), errors);
    }

    @Test
    public void servedImageLoadsIntoAnImageView() throws Exception {
        ImageView view = new ImageView(context);
        new LoadImageServiceImpl().loadIntoImageView(media + "image.png", view);
        await(() -> view.getDrawable() instanceof BitmapDrawable);
        assertEquals(24, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());

        // a drawable of the SDK's own resources, by name
        ImageView icon = new ImageView(context);
        new LoadImageServiceImpl().loadIntoImageView("file://drawable?id=ad_i18n_riaid_icon_link_black", icon);
        assertTrue(icon.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void imageNodeOfATemplateShowsTheServedImage() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout canvas = new FrameLayout(activity);
        activity.setContentView(canvas);
        ServiceRegistry services = new ServiceRegistry();
        services.register(LoadImageService.class, new LoadImageServiceImpl());
        Node2 image = new Node2();
        image.kind = 2;
        image.info = new Envelope();
        image.info.shape = new Document();
        image.info.shape.title = media + "image.png";
        image.header = new Style();
        image.header.opacity = 48;
        image.header.radius = 32;

        new Renderer().render(activity, services, image, canvas, 360, 640);
        ImageView view = (ImageView) canvas.getChildAt(0);
        await(() -> view.getDrawable() instanceof BitmapDrawable);
        assertEquals(24, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void drawableReachesItsCallbackAndAFailedUrlTheFailureWithTheFallback() throws Exception {
        Drawable fallback = new ColorDrawable();
        Heard served = new Heard();
        Heard failed = new Heard();
        LoadImageServiceImpl images = new LoadImageServiceImpl();
        images.loadDrawable(media + "image.png", null, fallback, served);
        images.loadDrawable(media + "gone.png", null, fallback, failed);
        await(() -> served.drawable != null && failed.drawable != null);
        assertEquals(24, ((BitmapDrawable) served.drawable).getBitmap().getWidth());
        assertTrue(failed.exception != null);
        assertSame(fallback, failed.drawable);
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            PluginHost.idle();
            Thread.sleep(10);
        }
        assertTrue(condition.call());
    }

    private static final class Heard implements LoadImageService.DrawableCallback {
        Drawable drawable;
        Exception exception;

        @Override
        public void onSuccess(@NonNull Drawable drawable) {
            this.drawable = drawable;
        }

        @Override
        public void onFailure(@NonNull Exception exception, @Nullable Drawable fallback) {
            this.exception = exception;
            this.drawable = fallback;
        }
    }
}
