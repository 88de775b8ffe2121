/*
 * Bundle of the six render services one ad browser uses: string resolution, image loading, resume
 * handling, event sending, view creation and logging. Each field is final and set once by the
 * constructor, so every service must exist before the container is built.
 */
package com.kwai.network.library.riaid.adbrowser.service;

import androidx.annotation.NonNull;

import com.kwai.network.library.render.service.base.EventService;
import com.kwai.network.library.render.service.base.LoadImageService;
import com.kwai.network.library.render.service.base.LogService;
import com.kwai.network.library.render.service.base.ResumeService;
import com.kwai.network.library.render.service.base.StringResolver;
import com.kwai.network.library.render.service.base.ViewService;

public class ServiceContainer {
    @NonNull
    public final ResumeService resumeService;
    @NonNull
    public final StringResolver stringResolver;
    @NonNull
    public final LoadImageService loadImageService;
    @NonNull
    public final EventService eventService;
    @NonNull
    public final ViewService viewService;
    @NonNull
    public final LogService logService;

    /**
     * Parameter order (string, image, resume, event, view, log) differs from field declaration
     * order. Each parameter has a distinct type, so a misordered call fails to compile rather than
     * swapping services.
     */
    public ServiceContainer(
            @NonNull StringResolver stringResolver,
            @NonNull LoadImageService loadImageService,
            @NonNull ResumeService resumeService,
            @NonNull EventService eventService,
            @NonNull ViewService viewService,
            @NonNull LogService logService) {
        this.resumeService = resumeService;
        this.stringResolver = stringResolver;
        this.loadImageService = loadImageService;
        this.eventService = eventService;
        this.viewService = viewService;
        this.logService = logService;
    }
}
