package com.kwai.network.library.render.service.base;

/**
 * The view service of a render: the player that a template's video plays through, which the host
 * creates for its page (the media player service is one). The ad browser only hands it on to the
 * render, so it asks nothing of it here.
 */
public interface ViewService {
}
