package com.kwai.network.library.neo.ref

/**
 * Makes the operand that a name stands for, or null when the name is not one of its own; the
 * factories are tried in order of precedence, lowest first.
 */
interface OperandFactory {
    /**
     * Must return null for a name that isn't its own, so the next factory gets a turn.
     */
    fun parse(str: String): NamedOperand?

    fun precedence(): Int
}
