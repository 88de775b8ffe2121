package com.kwai.network.library.neo

import org.json.JSONException

/**
 * A function that a script can call by name with up to two arguments (argc of them).
 */
abstract class NeoFunction(val name: String, val argc: Int) {
    /**
     * a and b always both get a slot; argc says how many of them count.
     */
    @Throws(JSONException::class)
    abstract fun invoke(thisRef: Context?, a: Any?, b: Any?): Any?
}
