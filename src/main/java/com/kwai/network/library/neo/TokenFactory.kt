package com.kwai.network.library.neo

import com.kwai.network.library.neo.ref.Literal
import com.kwai.network.library.neo.ref.OperandFactory
import com.kwai.network.library.neo.ref.PathReference

/**
 * Makes the Tokenizer's tokens: a one-character token by its character code, a keyword by its
 * name, and any other name as the operand that the first factory to know it makes.
 */
class TokenFactory(factories: List<OperandFactory> = listOf(Literal.factory, PathReference.factory)) {
    /**
     * Indexed by character code in 128 slots. Every TokenType symbol is ASCII, so each one fits.
     */
    val singleCharTokens: Array<TokenType?> = arrayOfNulls(128)
    val keywords: Map<String, Any> = HashMap()
    /**
     * Sorted once, lowest precedence first, so when two factories both claim a name, the lower
     * one's operand wins.
     */
    private val factories = factories.sortedBy { it.precedence() }

    init {
        for (type in TokenType.values()) {
            type.symbol?.let { singleCharTokens[it.code] = type }
        }
    }

    fun create(s: String): Any {
        for (factory in factories) {
            factory.parse(s)?.let { return it }
        }
        // A name that no factory claims is an error rather than a null token.
        throw IllegalArgumentException("unknown name $s")
    }
}
