package com.kwai.network.sdk.impl;

/**
 * The ids of the drawables that file://drawable?id= urls name. The app's resources don't hold
 * these drawables yet, so each is 0, no drawable: such a url leaves its view without an image.
 */
public final class DrawableIds {
    public static final int rewardNoSound = 0;
    public static final int rewardWithSound = 0;
    public static final int iconLinkBlack = 0;

    private DrawableIds() {
    }
}
