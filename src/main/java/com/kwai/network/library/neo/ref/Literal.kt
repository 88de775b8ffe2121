/*
 * Named constants that evaluate to a fixed value, found by exact name in a shared table.
 */
package com.kwai.network.library.neo.ref

import com.kwai.network.library.neo.Context

class Literal(name: String, val value: Any?) : NamedOperand(name) {
    /**
     * Ignores both context and r.
     */
    override fun evaluate(context: Context?, r: Any?): Any? {
        return value
    }

    class Registry {
        fun register(c: Literal) {
            constants[c.name] = c
        }
    }

    companion object {
        val registry = Registry()
        /**
         * Properties and init in this companion run in text order, so this map exists before the
         * init below registers the four constants; "null" and "nil" both evaluate to null.
         */
        val constants = HashMap<String, Literal>()
        val factory: OperandFactory = object : OperandFactory {
            // Only registered names match; any other text returns null.
            override fun parse(str: String): NamedOperand? {
                return constants[str]
            }

            override fun precedence(): Int {
                return 5
            }
        }
        val NULL = Literal("null", null)
        val NIL = Literal("nil", null)
        val TRUE = Literal("true", true)
        val FALSE = Literal("false", false)

        init {
            registry.register(NULL)
            registry.register(NIL)
            registry.register(TRUE)
            registry.register(FALSE)
        }
    }
}
