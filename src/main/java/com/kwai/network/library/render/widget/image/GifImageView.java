/*
 * Shows image bytes either as an animated GIF played through android.graphics.Movie or as a
 * decoded still bitmap. setGifData checks the GIF signature. GIF data gets a background play
 * thread that advances the movie time and posts invalidations, while onDraw scales and draws the
 * current frame. Other data is decoded on a ThreadService executor and posted back as a bitmap.
 * Playback and decoding begin only while attached, so onAttachedToWindow resumes work that
 * setGifData deferred and onDetachedFromWindow stops it, with the movie, start time and thread
 * shared under one lock.
 */
package com.kwai.network.library.render.widget.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.kwai.network.library.log.api.Logger;

import services.ThreadService;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;

public class GifImageView extends AppCompatImageView {

    /**
     * Set by startMovie and cleared by stopPlayback or by the play thread as it ends. While it is
     * null the loop stops and drawMovie draws nothing.
     */
    public volatile Movie movie;
    public volatile boolean isGif = false;
    public final Object playLock = new Object();
    // Both locks refer to the same object
    public final Object drawLock = playLock;
    /**
     * Factors from the GIF's pixel size to the target size, applied in drawMovie; they stay at 1
     * until both sizes are known.
     */
    public volatile float scaleX = 1.0F;
    public volatile float scaleY = 1.0F;
    /**
     * Target size given to setGifData, where zero means use the laid-out view size. Both are reset
     * to 0 on detach.
     */
    public volatile int viewWidth = 0;
    public volatile int viewHeight = 0;
    /**
     * Sleep between frames in milliseconds. A movie shorter than this is held on its first frame.
     */
    public volatile long frameDelay = 33L;
    public volatile Thread playThread = null;
    /**
     * Read by the play thread on each pass; while zero, updateScale leaves the scale unchanged.
     */
    public volatile int gifWidth = 0;
    public volatile int gifHeight = 0;
    public volatile byte[] gifData = null;
    /**
     * Wall-clock time of the first frame, or -1 when the next updateFrame should start timing
     * again.
     */
    public volatile long startTime = -1L;
    /**
     * True between attach and detach; decides whether setGifData starts work at once or leaves it
     * for onAttachedToWindow.
     */
    public boolean attached = false;
    /**
     * Records that a bitmap decode was submitted for the current data, so onAttachedToWindow does
     * not submit it again.
     */
    public boolean decodedAsBitmap = false;

    private void runSafely(Runnable work) {
        try {
            work.run();
        } catch (Exception e) {
            Logger.info("KSImageView", "set bitmap exception " + e.getMessage());
        }
    }

    /**
     * Runs on the executor. It reads gifData once into a local, decodes the whole array with
     * default options and posts the bitmap to the UI thread. A null result leaves the current
     * image as it is.
     */
    private void decodeBitmap() {
        byte[] data = this.gifData;
        InputStream inputStream = new ByteArrayInputStream(data);
        BitmapFactory.Options option = new BitmapFactory.Options();
        SoftReference<Bitmap> softReference = new SoftReference<>(BitmapFactory.decodeStream(inputStream, null, option));
        Bitmap bitmap = softReference.get();

        try {
            inputStream.close();
        } catch (IOException ignored) {
        }

        if (bitmap != null) {
            this.post(() -> {
                GifImageView.this.showBitmap(bitmap);
            });
        }

    }

    /**
     * Stops any current playback before switching, so an old thread or movie does not run on with
     * new data. A detached view only records the data. Data must be non-null, since its length is
     * read.
     */
    public void setGifData(byte[] data, int width, int height) {
        this.gifData = data;
        this.decodedAsBitmap = false;
        this.viewHeight = height;
        this.viewWidth = width;
        this.stopPlayback();
        // Data starting with the "GIF" signature is played as a movie
        this.isGif = data.length > 3 && data[0] == 71 && data[1] == 73 && data[2] == 70;
        // Only arrays longer than three bytes can count as GIF. When attached, playback or a
        // decode starts at once.
        if (this.isGif) {
            if (this.movie == null && this.attached) {
                this.startMovie();
            }
        } else if (this.attached) {
            this.decodedAsBitmap = true;
            this.submitDecode();
        }

    }

    /**
     * Does nothing when no data is set. A task rejected by the executor throws here, and the
     * exception is caught and logged.
     */
    public final void submitDecode() {
        if (this.gifData != null) {
            try {
                this.submitTask(() -> {
                    GifImageView.this.decodeBitmap();
                });
            } catch (Exception e) {
                Logger.info("KSImageView", "submit Exception " + e.getMessage());
            }
        }

    }

    /**
     * The movie is decoded before the thread starts, and a null result makes the loop exit at
     * once. The lock and null checks keep a single play thread, and a thread that is no longer
     * playThread ends.
     */
    public void startMovie() {
        // Uses the sizes known so far. The GIF's pixel size is read only by the play thread, so
        // the first call may leave the scale unchanged.
        this.updateScale();
        // Decoded on the calling thread before the thread check; gifData must be non-null, as its
        // length is read first.
        this.movie = Movie.decodeByteArray(this.gifData, 0, this.gifData.length);
        if (this.playThread == null && this.gifData != null) {
            synchronized (this.playLock) {
                if (this.playThread == null) {
                    this.playThread = new Thread() {
                        @Override
                        public void run() {
                            super.run();

                            // The loop ends when the thread is replaced, the data is no longer a
                            // GIF, the view is not VISIBLE, or stopPlayback clears the movie.
                            while (GifImageView.this.playThread == this && GifImageView.this.isGif && GifImageView.this.getVisibility() == View.VISIBLE && GifImageView.this.movie != null) {
                                // inJustDecodeBounds fills only outWidth and outHeight and returns
                                // no bitmap, so this re-reads the frame size on each pass without
                                // allocating pixels.
                                if (GifImageView.this.isGif) {
                                    BitmapFactory.Options opts =
                                            new BitmapFactory.Options();
                                    opts.inPreferredConfig = Bitmap.Config.RGB_565;
                                    opts.inPurgeable = true;
                                    opts.inInputShareable = true;
                                    opts.inJustDecodeBounds = true;
                                    BitmapFactory.decodeByteArray(GifImageView.this.gifData, 0,
                                            GifImageView.this.gifData.length, opts);
                                    GifImageView.this.gifWidth = opts.outWidth;
                                    GifImageView.this.gifHeight = opts.outHeight;
                                }

                                // Advances the movie time, then asks the UI thread to redraw;
                                // drawMovie calls updateFrame again just before drawing.
                                GifImageView.this.updateFrame();
                                GifImageView.this.postInvalidate();

                                try {
                                    // An interrupt from stopPlayback ends the sleep early. The
                                    // exception is ignored and the loop condition decides whether
                                    // to go on.
                                    Thread.sleep(GifImageView.this.frameDelay);
                                } catch (Exception ignored) {
                                }
                            }

                            // Only the current thread clears the movie and itself, so a newer movie
                            // plays on and the next start can begin a thread. Resetting startTime
                            // makes the next start play from the first frame.
                            synchronized (GifImageView.this.playLock) {
                                if (GifImageView.this.playThread == this) {
                                    GifImageView.this.movie = null;
                                    GifImageView.this.startTime = -1L;
                                    GifImageView.this.playThread = null;
                                }
                            }
                        }
                    };
                    // As a daemon, the thread does not keep the process alive.
                    this.playThread.setDaemon(true);
                    this.playThread.start();
                }
            }
        }

    }

    public GifImageView(Context context) {
        super(context);
    }

    private void showBitmap(Bitmap bitmap) {
        this.setImageBitmap(bitmap);
    }

    /**
     * Clears playThread without the lock, so the old thread's cleanup block finds itself replaced
     * and leaves the shared fields to this method. The next startMovie can then begin a fresh
     * thread.
     */
    public void stopPlayback() {
        if (this.playThread != null) {
            // interrupt wakes the thread from its sleep. It then exits, as it is no longer
            // playThread.
            this.playThread.interrupt();
            this.playThread = null;
        }

        try {
            synchronized (this.drawLock) {
                if (this.movie != null) {
                    this.movie = null;
                }
                // The next movie plays from its first frame.
                this.startTime = -1L;
            }
        } catch (Exception ignored) {
        }

    }

    /**
     * Called from onDraw for GIF data. Holding the shared lock keeps the play thread and
     * stopPlayback from clearing or re-timing the movie in mid-draw. The canvas is scaled so the
     * movie, drawn at its own pixel size from the origin, fills the target size, and save and
     * restore keep that scale from reaching later drawing.
     */
    public final void drawMovie(Canvas canvas) {
        try {
            synchronized (this.drawLock) {
                if (this.movie != null) {
                    this.updateScale();
                    canvas.save();
                    canvas.scale(this.scaleX, this.scaleY);
                    this.updateFrame();
                    this.movie.draw(canvas, 0.0F, 0.0F);
                    canvas.restore();
                }

            }
        } catch (Exception ignored) {
        }

    }


    public final void submitTask(Runnable runnable) {
        ThreadService executor = ServiceManager.get(ThreadService.class);
        // With no ThreadService registered, the task is dropped. Exceptions inside it are
        // logged by runSafely.
        if (executor != null) {
            executor.getExecutor().submit(() -> {
                GifImageView.this.runSafely(runnable);
            });
        }
    }

    /**
     * Prefers the size given to setGifData, then the laid-out view size. A 300 by 150 target with
     * a 100 by 50 GIF gives 3 and 3. With no usable size, or a GIF size not yet read, the old
     * scale stays.
     */
    public void updateScale() {
        if (this.viewWidth > 0 && this.viewHeight > 0 && this.gifWidth != 0 && this.gifHeight != 0) {
            this.scaleX = (float) this.viewWidth / (float) this.gifWidth;
            this.scaleY = (float) this.viewHeight / (float) this.gifHeight;
        } else if (this.gifWidth != 0 && this.gifHeight != 0 && this.getWidth() > 0) {
            this.scaleX = (float) this.getWidth() / (float) this.gifWidth;
            this.scaleY = (float) this.getHeight() / (float) this.gifHeight;
        }

    }

    /**
     * Sets the movie position to the time since startTime, wrapped by the duration so the
     * animation loops: with duration 1000, 2350 ms after start gives 350. A duration below
     * frameDelay, including 0, holds frame 0 and never reaches the modulo. drawMovie calls this
     * while already holding the same lock, which works because Java locks are reentrant.
     */
    public final void updateFrame() {
        try {
            synchronized (this.drawLock) {
                if (this.movie != null) {
                    long duration = this.movie.duration();
                    int playedTime;
                    if (duration < this.frameDelay) {
                        playedTime = 0;
                        this.movie.setTime(playedTime);
                    } else {
                        long nowTime = System.currentTimeMillis();
                        if (this.startTime < 0L) {
                            this.startTime = nowTime;
                        }

                        playedTime = (int) ((nowTime - this.startTime) % duration);
                        this.movie.setTime(playedTime);
                    }
                }
            }
        } catch (Exception ignored) {
        }

    }

    /**
     * Resumes what setGifData deferred while detached: a movie for GIF data, or a bitmap decode
     * not yet submitted.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attached = true;
        if (this.isGif) {
            if (this.movie == null) {
                this.startMovie();
            }
        } else if (!this.decodedAsBitmap) {
            this.submitDecode();
        }

    }

    /**
     * Besides stopping playback, this clears the target size, so after reattaching updateScale
     * uses the laid-out size unless setGifData is called again.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.attached = false;
        this.stopPlayback();
        this.viewWidth = 0;
        this.viewHeight = 0;
    }

    /**
     * For GIF data the ImageView drawing is skipped, so a drawable set earlier is not shown while
     * isGif is true.
     */
    @Override
    public void onDraw(Canvas canvas) {
        if (this.isGif) {
            this.drawMovie(canvas);
        } else {
            super.onDraw(canvas);
        }

    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // A movie that ended while the view was hidden starts again when it shows.
        if (changedView == this && visibility == View.VISIBLE && this.isGif && this.attached && this.movie == null) {
            this.startMovie();
        }
    }

    /**
     * Zero for both sizes makes updateScale use the laid-out view size.
     */
    public void setImageData(byte[] data) {
        this.setGifData(data, 0, 0);
    }
}
