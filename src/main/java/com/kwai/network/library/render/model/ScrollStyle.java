package com.kwai.network.library.render.model;

/**
 * The model of a scroll layout: whether its scroll bar shows.
 */
public class ScrollStyle extends NodeModel {
    /**
     * Off by default, so the bar stays hidden unless the model turns it on.
     */
    public boolean scrollBarEnabled;
}
