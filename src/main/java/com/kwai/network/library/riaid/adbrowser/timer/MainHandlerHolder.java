/*
 * Holds a Handler bound to the main looper, for posting work to the UI thread.
 */
package com.kwai.network.library.riaid.adbrowser.timer;

import android.os.Handler;
import android.os.Looper;

public class MainHandlerHolder {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
}
