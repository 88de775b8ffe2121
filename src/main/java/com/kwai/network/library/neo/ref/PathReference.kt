/*
 * Operand that reads and writes context.data through PathUtil and PathTarget at a path taken from
 * a '$' name.
 */
package com.kwai.network.library.neo.ref

import com.kwai.network.library.neo.Context
import com.kwai.network.library.neo.util.PathTarget
import com.kwai.network.library.neo.util.PathUtil

class PathReference(name: String, val path: String?) : NamedOperand(name) {
    override fun evaluate(context: Context?, r: Any?): Any? {
        return PathUtil.get(context?.data, path)
    }

    /**
     * Does nothing when context or its data is null; otherwise data must be a PathTarget whose
     * isSettable is true, or the call throws.
     */
    override fun assign(context: Context?, value: Any?) {
        val data = context?.data
        if (data != null) {
            if (data is PathTarget) {
                if (data.isSettable()) {
                    data[path] = value
                    return
                }
            }
            throw IllegalArgumentException("can't set path for $data")
        }
    }

    companion object {
        val factory: OperandFactory = object : OperandFactory {
            override fun precedence(): Int {
                return 6
            }

            override fun parse(str: String): NamedOperand? {
                // "$" gives a null path and "$.a.b" gives the path "a.b"; other text, including
                // "$x", returns null.
                if (str.startsWith("$")) {
                    if (str.length == 1) {
                        return PathReference(str, null)
                    }
                    if (str.startsWith("$.")) {
                        return PathReference(str, str.substring(2))
                    }
                }
                return null
            }
        }
    }
}
