/*
 * Posted with a 10-second delay by SafeModeManager, it marks the app start as successful unless
 * the background tracker already did, clearing the persisted safe flag and resetting the crash
 * count to 0 so the next launch is not counted.
 */
package com.kwai.network.library.adsafemode

import android.content.Context
import com.kwai.network.library.log.api.Logger

class SafeModeTimeoutReset(val context: Context) : Runnable {
    override fun run() {
        Logger.debug(SafeModeManager.TAG, "time up release flag.")
        context.apply {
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
    }
}
