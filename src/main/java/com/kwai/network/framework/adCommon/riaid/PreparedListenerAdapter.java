/*
 * Adapts a render-side prepared listener to the media player's prepared callback; when the player
 * is ready, the listener receives the RiaidMediaPlayerService wrapper instead of the raw player.
 */
package com.kwai.network.framework.adCommon.riaid;

import com.kwai.network.library.render.service.base.MediaPlayerService;

import services.MediaService;

public final class PreparedListenerAdapter implements MediaService.Player.PreparedListener
{
    public final RiaidMediaPlayerService player;
    public final MediaPlayerService.PreparedListener listener;

    public PreparedListenerAdapter(
        RiaidMediaPlayerService player,
        MediaPlayerService.PreparedListener listener) {

        this.player = player;
            this.listener = listener;
    }

    @Override
    public void onPrepared(MediaService.Player mp)
    {
        // The raw player argument is ignored.
        listener.onPrepared(player);
    }
}
