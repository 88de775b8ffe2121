package com.kwai.network.library.neo

/**
 * A value of an expression, evaluated in a context; r is the value handed to it, if any.
 */
interface Operand {
    /**
     * Both context and r may be null, and so may the result.
     */
    fun evaluate(context: Context?, r: Any?): Any?
}
