package services;

import android.content.Context;
import android.view.Surface;

import com.kuaishou.commercial.utility.ioc.interfaces.Service;

/**
 * The SDK's video player as a service: it makes the players that the ad pages play their videos
 * with.
 */
public interface MediaService extends Service {
    boolean isAvailable();

    Player createPlayer(Context context);

    /**
     * One video player: it plays its data source on the surface it is given and tells its
     * listeners how the playback goes.
     */
    interface Player {
        /**
         * Separate volumes for the left and right channels.
         */
        void setVolume(float left, float right);

        /**
         * millis is the target position in milliseconds.
         */
        void seekTo(long millis);

        void setSurface(Surface surface);

        boolean isPlaying();

        void pause();

        int getVideoWidth();

        int getVideoHeight();

        void prepare();

        long getCurrentPosition();

        long getDuration();

        void release();

        void start();

        interface PreparedListener {
            void onPrepared(Player player);
        }

        interface CompletionListener {
            void onCompletion(Player player);
        }

        /** True when the error was handled. */
        interface ErrorListener {
            /**
             * Return false to leave the error unhandled; what and extra come from the player as
             * given.
             */
            boolean onError(Player player, int what, int extra);
        }

        interface VideoSizeChangedListener {
            void onVideoSizeChanged(Player player, int width, int height, int sarNum, int sarDen);
        }

        /** Told when the first frame of the video shows. */
        interface RenderStartListener {
            void onRenderStart(Player player);
        }

        interface SeekCompleteListener {
            void onSeekComplete(Player player);
        }

        /** Told each time the playback reaches the end of the video. */
        interface PlaybackEndListener {
            void onPlaybackEnd(Player player);
        }
    }
}
