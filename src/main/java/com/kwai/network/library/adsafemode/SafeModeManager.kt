/*
 * Counts launches that end before the app is judged started, and calls the listener to enter safe
 * mode once that count reaches 2. Each monitor start stores the safe flag as true;
 * SafeModeTimeoutReset after 10 seconds or SafeModeLifecycleRegistrar on first backgrounding
 * clears it and zeroes the count, guarded by the shared appStarted field. A flag still true at the
 * next start means the previous run did not get that far, so the count rises by one.
 */
package com.kwai.network.library.adsafemode

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.kwai.network.library.log.api.Logger

object SafeModeManager {
    internal const val SP_NAME = "safe_mode_sp"
    internal const val KEY_CRASH_COUNT = "safe_mode_crash_count"
    internal const val KEY_SAFE_FLAG = "safe_mode_safe_flg"
    internal const val TAG = "AdSafeModeManager"
    @JvmField
    var monitorStarted = false
    @JvmField
    var appStarted = false

    @JvmStatic
    fun startSafeModeMonitor(context: Context, listener: EnterSafeModeListener) {
        // monitorStarted turns repeated calls in one process into a no-op, so the flag and counter
        // are touched once per process.
        if (monitorStarted) {
            return
        } else {
            monitorStarted = true
        }
        Logger.debug(TAG, "startSafeModeMonitor")
        if (context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
                ?.getBoolean(KEY_SAFE_FLAG, false) == true) {
            val shared = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
            val crashCount = (shared?.getInt(KEY_CRASH_COUNT, 0) ?: 0) + 1;
            Logger.debug(TAG, "find safe flag.crashCount:$crashCount")
            context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)?.edit()
                ?.apply { putInt(KEY_CRASH_COUNT, crashCount) }
                ?.commit()
            context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)?.edit()
                ?.apply { putBoolean(KEY_SAFE_FLAG, false) }
                ?.commit()
        }
        val crashCount = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
            ?.getInt(KEY_CRASH_COUNT, 0) ?: 0
        // Example: a stored count of 1 plus a leftover flag gives 2 here, so the listener is
        // called; recoverNormalMode or a successful start sets it back to 0.
        val safeModeState = crashCount >= 2
        Logger.debug(TAG, "needEnterSafeMode,crashCount:$crashCount ,safeModeState:$safeModeState")
        if (safeModeState) {
            Logger.debug(TAG, "onEnterSafeMode")
            listener.onEnterSafeMode()
        }
        // The flag is set only after the check above, so this launch is judged on the next start.
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)?.edit()
            ?.apply { putBoolean(KEY_SAFE_FLAG, true) }
            ?.commit()
        Logger.debug(TAG, "startCounting")
        Handler(Looper.getMainLooper()).postDelayed(SafeModeTimeoutReset(context), 10000)
        Logger.debug(TAG, "startAppBackGroundMonitor")
        // walk up the context chain until the Application is found
        var app: Context? = context
        while (app != null && app !is Application) {
            app = app.applicationContext
        }
        val application = app as Application?
        if (application != null) {
            Handler(Looper.getMainLooper()).post(SafeModeLifecycleRegistrar(application, context))
        }
    }

    @JvmStatic
    fun recoverNormalMode(context: Context) {
        Logger.debug(TAG, "recoverNormalMode")
        val editor = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)?.edit()
        editor?.apply { putInt(KEY_CRASH_COUNT, 0) }
            ?.commit()
    }
}
