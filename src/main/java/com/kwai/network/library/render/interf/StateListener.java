package com.kwai.network.library.render.interf;

/**
 * Told each change of a video's playback state.
 */
public interface StateListener {
    /**
     * A bare int code; nothing here names its values.
     */
    void onStateChanged(int state);
}
