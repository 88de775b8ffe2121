package com.kwai.network.library.render.impl.media;

import androidx.annotation.Nullable;

import com.kwai.network.library.render.interf.StateListener;
import com.kwai.network.library.render.service.base.MediaPlayerService;

/**
 * A video's playback-end state: how often it has played to its end, who hears its state, and
 * whether it plays again from the start.
 */
public class PlaybackEndListenerImpl implements MediaPlayerService.PlaybackEndListener {
    /**
     * Starts at 0 and counts plays that reached the end, not plays started.
     */
    public int playCount;
    /**
     * Null when nobody listens.
     */
    @Nullable
    public StateListener stateListener;
    public boolean looping;
}
