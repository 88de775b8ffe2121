/*
 * Base for named operands: toString returns the name, and assign throws unless a subclass
 * overrides it, so Literal values cannot be assigned.
 */
package com.kwai.network.library.neo.ref

import com.kwai.network.library.neo.Context
import com.kwai.network.library.neo.Operand

abstract class NamedOperand(val name: String) : Operand {

    abstract override fun evaluate(context: Context?, r: Any?): Any?

    open fun assign(context: Context?, value: Any?) {
        throw IllegalArgumentException("set not supported on $name")
    }

    override fun toString(): String {
        return name
    }
}
