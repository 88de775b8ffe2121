package com.kwai.network.library.neo.util

import org.json.JSONArray
import org.json.JSONObject

/**
 * Reads data by a dotted path: each part is a key of an object or map, or an index of an array or
 * list ("ads.0.title"); a null path is the data itself, and a part that finds nothing gives null.
 */
object PathUtil {
    @JvmStatic
    fun get(data: Any?, path: String?): Any? {
        if (path == null) {
            return data
        }
        var value = data
        // An empty path splits into one empty part, which is looked up as a key rather than
        // returning the data itself.
        for (part in path.split('.')) {
            value = when (value) {
                is JSONObject -> value.opt(part)
                is Map<*, *> -> value[part]
                is JSONArray -> part.toIntOrNull()?.let { value.opt(it) }
                is List<*> -> part.toIntOrNull()?.let { value.getOrNull(it) }
                else -> null
            }
        }
        // JSON's null marker is turned into null here so callers see one kind of null. A
        // non-numeric or out-of-range index already gives null.
        return if (value == JSONObject.NULL) null else value
    }
}
