package com.kwai.network.library.render.service.base;

import androidx.annotation.NonNull;

import com.kwai.network.library.render.model.ResumableValue;
import com.kwai.network.library.render.model.ResumeRenderEvent;

/**
 * The service that a render hands its nodes' events back through: a click on a node resumes the
 * host with the event's trigger keys.
 */
public interface ResumeService {
    /**
     * valueSize is the number of trigger keys in the event. Renderer passes the length of its
     * schemes.
     */
    void resume(int valueSize, @NonNull ResumableValue resumableValue,
            @NonNull ResumeRenderEvent resumeRenderEvent);
}
