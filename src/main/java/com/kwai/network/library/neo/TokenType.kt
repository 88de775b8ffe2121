package com.kwai.network.library.neo

/**
 * The operator and punctuation tokens of an expression; symbol is the character of a one-character
 * token.
 */
enum class TokenType(val symbol: Char? = null) {
    /**
     * The two-character operators have no symbol, so they never enter singleCharTokens.
     */
    EQUAL,
    NOT_EQUAL,
    GREATER_EQUAL,
    LESS_EQUAL,
    AND,
    OR,
    LEFT_PAREN('('),
    RIGHT_PAREN(')'),
    PLUS('+'),
    MINUS('-'),
    MULTIPLY('*'),
    DIVIDE('/'),
    NOT('!'),
    GREATER('>'),
    LESS('<'),
    ASSIGN('='),
    COMMA(',')
}
