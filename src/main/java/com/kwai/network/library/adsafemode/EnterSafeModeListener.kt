package com.kwai.network.library.adsafemode

/**
 * Told when a start finds that the SDK crashed the last starts, so init runs in safe mode.
 */
fun interface EnterSafeModeListener {
    /**
     * As a fun interface, Kotlin callers can pass a lambda.
     */
    fun onEnterSafeMode()
}
