/*
 * Run on the main thread, it installs a ForegroundActivityTracker whose background callback marks
 * the app start as successful by clearing the stored safe flag and crash count, then unregisters
 * the tracker so the callback fires at most once.
 */
package com.kwai.network.library.adsafemode

import android.app.Application
import android.content.Context
import com.kwai.network.library.log.api.Logger

class SafeModeLifecycleRegistrar(
    val application: Application,
    val context: Context
) :
    Runnable {
    override fun run() {
        Logger.debug(SafeModeManager.TAG, "registerActivityLifecycleCallbacks")
        val tracker = ForegroundActivityTracker()
        tracker.backgroundCallback = {
            Logger.debug(SafeModeManager.TAG, "appBackGround release flag.")
            context.apply {
                // Shares the appStarted guard with SafeModeTimeoutReset, so whichever of the
                // 10-second timer or first backgrounding runs first does the reset and the other
                // only logs.
                if (!SafeModeManager.appStarted) {
                    SafeModeManager.appStarted = true
                    Logger.debug(SafeModeManager.TAG, "onAppStartSuccess")
                    this.getSharedPreferences(SafeModeManager.SP_NAME, Context.MODE_PRIVATE)?.edit()
                        ?.apply { putBoolean(SafeModeManager.KEY_SAFE_FLAG, false) }
                        ?.commit()
                    this.getSharedPreferences(SafeModeManager.SP_NAME, Context.MODE_PRIVATE)?.edit()
                        ?.apply { putInt(SafeModeManager.KEY_CRASH_COUNT, 0) }
                        ?.commit()
                }
            }
            application.unregisterActivityLifecycleCallbacks(tracker)
        }
        application.registerActivityLifecycleCallbacks(tracker)
    }
}
