/*
 * Vibrates the device once for 100 ms through the system vibrator service. rollback is overridden
 * empty, so nothing is undone.
 */
package com.kwai.network.library.riaid.adbrowser.action;

import android.content.Context;
import android.os.Vibrator;

import androidx.annotation.NonNull;

import com.kwai.network.library.log.api.Logger;
import com.kwai.network.library.riaid.adbrowser.AdBrowserContext;

import app.proto.EmptyMessage;

public class VibrateAction extends BaseAction<EmptyMessage> {
    public VibrateAction(@NonNull AdBrowserContext context, @NonNull EmptyMessage action) {
        super(context, action);
    }

    @Override
    public boolean execute() {
        try {
            Vibrator vibrator = (Vibrator) context.appContext.getSystemService(Context.VIBRATOR_SERVICE);
            // A missing service or a device without a vibrator still returns true. Only an
            // exception thrown while looking up the service or vibrating yields false, such as a
            // SecurityException when the app lacks vibrate permission.
            if (vibrator != null && vibrator.hasVibrator()) {
                vibrator.vibrate(100L);
            }
        } catch (Exception e) {
            Logger.error("ADBrowserLogger", "ADVibratorAction vibrate err", e);
            return false;
        }
        return true;
    }

    @Override
    public void rollback() {

    }
}
