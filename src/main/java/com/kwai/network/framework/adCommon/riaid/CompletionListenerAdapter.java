/*
 * Adapts a render-side completion listener to the media player's completion callback, so the
 * listener hears about the end of playback with the RiaidMediaPlayerService wrapper rather than
 * the raw player.
 */
package com.kwai.network.framework.adCommon.riaid;

import com.kwai.network.library.render.service.base.MediaPlayerService;

import services.MediaService;

public final class CompletionListenerAdapter
    implements MediaService.Player.CompletionListener
{

    public final RiaidMediaPlayerService player;

    public final MediaPlayerService.CompletionListener listener;

    public CompletionListenerAdapter(
        RiaidMediaPlayerService player,
        MediaPlayerService.CompletionListener listener)
    {
        this.player = player;
            this.listener = listener;
    }

    @Override
    public void onCompletion(MediaService.Player mp)
    {
        // The raw player argument is dropped; the stored wrapper is passed on instead.
        listener.onCompletion(player);
    }
}
