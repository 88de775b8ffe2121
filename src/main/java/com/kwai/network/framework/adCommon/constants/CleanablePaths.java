package com.kwai.network.framework.adCommon.constants;

import android.content.Context;

import com.kuaishou.commercial.utility.ioc.ServiceManager;

import java.io.File;

/**
 * What the SDK keeps on disk, which safe mode clears: each String field is a path, and each String
 * field of SharedPreferencePath the name of a SharedPreferences file.
 */
public final class CleanablePaths {
    public static final CleanablePaths INSTANCE = new CleanablePaths();

    /** The video cache. */
    public final String mediaCachePath;

    private CleanablePaths() {
        Context context = ServiceManager.getContext();
        // The path is null when no context is registered yet. It is fixed when INSTANCE is first
        // used, so first use before the SDK has a context leaves it null for good.
        mediaCachePath = context == null ? null
                : new File(context.getCacheDir(), "alliance_media_cache").getPath();
    }

    public static final class SharedPreferencePath {
        /** The switches stored for the next start. */
        public static final String SWITCH = "alliance_sp_switch";

        private SharedPreferencePath() {
        }
    }
}
