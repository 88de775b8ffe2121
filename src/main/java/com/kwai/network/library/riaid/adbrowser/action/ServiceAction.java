/*
 * Warms up the shared media player on a background executor when the model carries a name, and
 * releases it the same way on rollback.
 */
package com.kwai.network.library.riaid.adbrowser.action;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwai.network.library.riaid.adbrowser.AdBrowserContext;
import com.kwai.network.library.riaid.adbrowser.service.BackgroundExecutors;
import com.kwai.network.library.riaid.adbrowser.service.MediaPlayerManager;

import app.proto.Label2;

public class ServiceAction extends BaseAction<Label2> {
    public ServiceAction(@NonNull AdBrowserContext context, @NonNull Label2 action) {
        super(context, action);
    }

    private void runService() {
        MediaPlayerManager.INSTANCE.warmUp();
    }

    @Override
    public boolean execute() {
    	// A null or empty name returns false; the name is not used beyond this check.
    	if (TextUtils.isEmpty(model.name)) {
    		return false;
		}
		// Submission returns at once, so true means the task was queued, not that warm-up
		// finished.
		BackgroundExecutors.executor.submit(() -> runService());
        return true;
    }

    @Override
    public void rollback() {
        BackgroundExecutors.executor.submit(() -> MediaPlayerManager.INSTANCE.release());
    }
}
