/*
 * Tracks whether the app has any started activities by counting start and stop callbacks, and
 * fires backgroundCallback once each time that count falls to zero or below; the other lifecycle
 * callbacks are ignored.
 */
package com.kwai.network.library.adsafemode

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ForegroundActivityTracker : Application.ActivityLifecycleCallbacks {

    var activityCount: Int = 0
    var inBackground: Boolean = false
    var backgroundCallback: (() -> Unit)? = null

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityStarted(activity: Activity) {
        activityCount++

        if (activityCount == 1 && inBackground) {
            inBackground = false
        }
    }

    override fun onActivityStopped(activity: Activity) {
        activityCount--

        if (activityCount <= 0) {
            if (!inBackground) {
                inBackground = true
                backgroundCallback?.invoke()
            }
        }
    }
}
