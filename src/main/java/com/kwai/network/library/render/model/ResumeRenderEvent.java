package com.kwai.network.library.render.model;

import androidx.annotation.Nullable;

/**
 * An event of a rendered node that resumes its host: the keys of the triggers it runs.
 */
public class ResumeRenderEvent {
    /**
     * May be null as well as empty.
     */
    @Nullable
    public int[] schemes;
}
