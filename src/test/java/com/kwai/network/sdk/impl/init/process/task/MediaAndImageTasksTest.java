/*
 * Checks the media cache, the media player and the image loader against files that
 * PluginHost.standIn serves under /media/. The video test has MediaCacheService download the file
 * into CacheHelper's cache and compares its bytes with the data file. It then registers only the
 * cached path with Robolectric's ShadowMediaPlayer and plays the remote URL through
 * RiaidMediaPlayerService, so the playback has to come from the cache. The image test loads
 * image.png through LoadImageServiceImpl and checks the decoded bitmap's width.
 */
package com.kwai.network.sdk.impl.init.process.task;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.kwai.network.example.PluginHost;
import com.kwai.network.framework.adCommon.riaid.LoadImageServiceImpl;
import com.kwai.network.framework.adCommon.riaid.RiaidMediaPlayerService;
import com.kwai.network.library.cache.helper.CacheHelper;
import com.kwai.network.library.render.service.base.LoadImageService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import services.MediaCacheService;

/**
 * The media player and media cache services as initialize registers them, on the video that the
 * ad server stand-in serves.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaAndImageTasksTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private String media;

    @Before
    public void setUp() {
        LibsInitTasksTest.initialize(false);
        // Each file of the data folder's media folder is served at this prefix plus its name.
        media = PluginHost.standIn.baseUrl() + "/media/";
    }

    @Test
    public void servedVideoIsCachedThenPlayedFromTheCache() throws Exception {
        String url = media + "video.mp4";
        // The cache file is found from the URL alone, before anything has been downloaded.
        File cached = CacheHelper.getInstance(context).getCacheFile(url);
        // Removed first, so the isFile wait below can only pass on a fresh download.
        cached.delete();
        ServiceManager.get(MediaCacheService.class).cacheMedia(context, url, 0L);
        assertTrue(PluginHost.await(cached::isFile));
        // Read from stubs/standin under the working folder, which matches the served file only
        // while the standin.data property is unset.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/standin/media/video.mp4")), Files.readAllBytes(cached.toPath()));
        // Robolectric's MediaPlayer plays only what it is told of: here the cached file, 100 ms long
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(cached.getPath()), new ShadowMediaPlayer.MediaInfo(100, 0));

        RiaidMediaPlayerService player = new RiaidMediaPlayerService(context);
        List<String> heard = new ArrayList<>();
        // start is called inside the prepared listener, so "started" records that playback really
        // began.
        player.setPreparedListener(prepared -> {
            prepared.start();
            heard.add(prepared.isPlaying() ? "started" : "prepared");
        });
        player.setCompletionListener(completed -> heard.add("completed"));
        // The remote URL is given, but only the cached path has media info, so both events show
        // that the cached file was played.
        player.setDataSource(url, null);
        player.prepare();
        // 200 ms of looper time covers the 100 ms clip, letting the prepared and completion
        // callbacks run in order.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(List.of("started", "completed"), heard);
    }

    @Test
    public void servedImageReachesTheCallerOfLoadDrawable() {
        List<Drawable> loaded = new ArrayList<>();
        LoadImageService.DrawableCallback callback = new LoadImageService.DrawableCallback() {
            @Override
            public void onSuccess(@NonNull Drawable drawable) {
                loaded.add(drawable);
            }

            // Failures record nothing, so the await below fails the test.
            @Override
            public void onFailure(@NonNull Exception exception, @Nullable Drawable fallback) {
            }
        };
        new LoadImageServiceImpl().loadDrawable(media + "image.png", null, null, callback);
        assertTrue(PluginHost.await(() -> !loaded.isEmpty()));
        // 24 is the pixel width of image.png in the media folder.
        assertEquals(24, ((BitmapDrawable) loaded.get(0)).getBitmap().getWidth());
    }
}
