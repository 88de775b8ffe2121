package com.kwai.network.library.neo.util

/**
 * Data whose values can be set by path, when it is settable.
 */
interface PathTarget {
    fun isSettable(): Boolean

    /**
     * path may be null, like the paths that PathUtil.get takes.
     */
    operator fun set(path: String?, value: Any?)
}
