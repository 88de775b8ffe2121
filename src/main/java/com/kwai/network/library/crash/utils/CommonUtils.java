package com.kwai.network.library.crash.utils;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.network.library.log.api.Logger;
import com.kwai.network.library.render.node.base.LayoutNode;
import com.kwai.network.library.render.service.ServiceRegistry;
import com.kwai.network.library.render.service.base.LogService;
import com.kwai.network.library.render.service.inner.LayoutViewManager;

/**
 * Helpers that read a rendered template for the ad browser: an attribute of one of its nodes, and
 * the render's log service.
 */
public final class CommonUtils {
    private static final String TAG = "CommonUtils";

    private CommonUtils() {
    }

    /**
     * Attribute 1 of the node with the key in root's render: how long it has shown, in ms. 0 for
     * another attribute, or a key that the render doesn't hold.
     */
    public static long readAttribute(int viewKey, int attribute, @NonNull LayoutNode<?> root) {
        // The render's service manager must be a ServiceRegistry, or this cast throws.
        LayoutViewManager nodes = ((ServiceRegistry) root.renderContext.serviceManager).getService(LayoutViewManager.class);
        // A timestamp of 0 yields 0 rather than the whole uptime.
        if (attribute != 1 || nodes == null || nodes.getNode(viewKey) == null || nodes.getTimestamp() == 0) {
            return 0;
        }
        // The timestamp must also come from uptimeMillis. For example, a timestamp of 1000 with
        // now at 4500 gives 3500 ms.
        return SystemClock.uptimeMillis() - nodes.getTimestamp();
    }

    @Nullable
    public static LogService getRenderLogger(@NonNull LayoutNode<?> node) {
        // Null when the render has no LogService registered.
        return ((ServiceRegistry) node.renderContext.serviceManager).getService(LogService.class);
    }

    /**
     * Logs through the render's log service, or the SDK's Logger when the render has none.
     */
    public static void logError(@Nullable LogService logger, @NonNull String message) {
        if (logger != null) {
            // null: no throwable goes with the message.
            logger.error(TAG, message, null);
        } else {
            Logger.error(TAG, message);
        }
    }
}
