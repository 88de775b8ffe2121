/*
 * Splits the characters of source from start up to end into tokens, one per nextToken call: Int or
 * Double numbers, String literals, TokenType operators, and the tokenFactory results for
 * single-character symbols, keywords and names. The scan state is pos, which each call moves past
 * the token, and lastValue, which holds the previous token so that a '-' can be read as a sign.
 * Before scanning, nextToken saves both into mark and markValue, so reset can step back one token.
 * Every error is an IllegalArgumentException whose message ends with the source snippet from
 * toString.
 */
package com.kwai.network.library.neo

import kotlin.math.max
import kotlin.math.min

/**
 * tokenizer
 */
class Tokenizer(
    val source: String,
    val start: Int,
    val end: Int,
    val tokenFactory: TokenFactory
) {
    /**
     * The whole source as chars; indexes are absolute, and scanning reads from start up to, but
     * not including, end.
     */
    val chars: CharArray
    /**
     * Index of the next char to read. A number or name ends at the first char that cannot extend
     * it, and that char is left here for the next call.
     */
    var pos: Int
    /**
     * Index where the last nextToken began; it is -1 before the first call and after reset, so two
     * resets in a row throw.
     */
    var mark: Int
    /**
     * The previous token, kept to decide whether a '-' is a sign or an operator. It is null at the
     * start; reset puts back the one before the rewound token.
     */
    var lastValue: Any? = null
    /**
     * The value of lastValue when the last nextToken call started, which reset puts back.
     */
    var markValue: Any? = null

    /**
     * Skips whitespace, picks the token kind from the first char, then fills one of the three
     * builders until a char ends it; at most one builder is non-null at a time. Once only
     * whitespace is left, it clears lastValue and returns null.
     */
    @Suppress("ComplexMethod")
    fun nextToken(): Any? {
        mark = pos
        markValue = lastValue
        var number: StringBuilder? = null
        var string: StringBuilder? = null
        var identifier: StringBuilder? = null
        // Length of the text when the last '.' was appended, or -1 if there was none; a number
        // then becomes a Double, and a name skips the keyword lookup.
        var dot = -1
        while (pos < end) {
            val c = chars[pos]
            if (number == null && identifier == null && string == null) {
                if ((c in '0'..'9') || c == '.') {
                    number = StringBuilder()
                    number.append(c)
                } else if (c != ' ' && c != '\t' && c != '\n' && c != '\r') {
                    if ((c in 'a'..'z') || c == '_' || (c in 'A'..'Z') || c == '$') {
                        identifier = StringBuilder()
                        identifier.append(c)
                    } else if (c == '"') {
                        string = StringBuilder()
                    } else {
                        // Inside run, a negative number leaves with return@run and goes on through
                        // the loop, while each operator case returns its token directly from
                        // nextToken.
                        run {
                            // a minus at the start or after an operator begins a negative number
                            if (c == '-') {
                                // A minus followed by a digit or '.' begins a number at the start
                                // of input or after any operator token except ')'. Otherwise it
                                // falls through to the operator lookup below, so "a-1" is not read
                                // as a followed by -1, and "-x" is a minus before x.
                                val digit = pos + 1 < end && (chars[pos + 1] in '0'..'9' || chars[pos + 1] == '.')
                                if (digit && (lastValue === null || lastValue is TokenType && lastValue !== TokenType.RIGHT_PAREN)) {
                                    number = StringBuilder()
                                    number!!.append(c)
                                    return@run
                                }
                            }
                            // Pairs are tried before single chars by peeking one ahead; at end of
                            // input nc is the zero char, which completes no pair.
                            val nc = if ((pos + 1 < end)) chars[pos + 1] else 0.toChar()
                            if (nc == '=') {
                                pos += 2
                                when (c) {
                                    '=' -> {
                                        lastValue = TokenType.EQUAL
                                        return lastValue
                                    }
                                    '!' -> {
                                        lastValue = TokenType.NOT_EQUAL
                                        return lastValue
                                    }
                                    '>' -> {
                                        lastValue = TokenType.GREATER_EQUAL
                                        return lastValue
                                    }
                                    '<' -> {
                                        lastValue = TokenType.LESS_EQUAL
                                        return lastValue
                                    }
                                    else -> {
                                        // Any other char before '=', such as '+' in "+=", undoes
                                        // the jump so the '+' becomes a token on its own and the
                                        // '=' is read on the next call.
                                        pos -= 2
                                    }
                                }
                            } else {
                                if (c == '&' && nc == '&') {
                                    pos += 2
                                    lastValue = TokenType.AND
                                    return lastValue
                                }
                                if (c == '|' && nc == '|') {
                                    pos += 2
                                    lastValue = TokenType.OR
                                    return lastValue
                                }
                            }
                            // A char whose code lies past the table, or has a null entry, is a
                            // syntax error.
                            if ((c.toInt() < tokenFactory.singleCharTokens.size)) {
                                val t: Any? = tokenFactory.singleCharTokens[c.toInt()]
                                if (t != null) {
                                    pos++
                                    lastValue = t
                                    return lastValue
                                }
                            }
                            throw IllegalArgumentException("syntax error: $this")
                        }
                    }
                }
            } else if (number != null) {
                // A char that is neither a digit nor '.' ends the number without being consumed.
                // Without a '.', the text becomes an Int, or a Double if it overflows Int: "-7"
                // gives -7, "3000000000" gives 3.0E9, and "12.5" (dot 2) gives 12.5.
                if (c < '0' || c > '9') {
                    if (c == '.') {
                        dot = number.length
                    } else {
                        val s = number.toString()
                        lastValue = if (dot == -1) s.toIntOrNull() ?: s.toDouble() else s.toDouble()
                        return lastValue
                    }
                }
                number.append(c)
            } else if (string != null) {
                if (c == '\\') {
                    val nc = if ((pos + 1 < end)) chars[pos + 1] else 0.toChar()
                    pos = when (nc) {
                        'n' -> {
                            string.append('\n')
                            pos + 1
                        }
                        'r' -> {
                            string.append('\r')
                            pos + 1
                        }
                        't' -> {
                            string.append('\t')
                            pos + 1
                        }
                        '\\' -> {
                            string.append('\\')
                            pos + 1
                        }
                        '\'' -> {
                            string.append('\'')
                            pos + 1
                        }
                        '\"' -> {
                            string.append('\"')
                            pos + 1
                        }
                        'b' -> {
                            string.append('\b')
                            pos + 1
                        }
                        'f' -> {
                            string.append('\u000C')
                            pos + 1
                        }
                        'u' -> {
                            if (pos + 5 >= end) {
                                throw IllegalArgumentException("unicode error: $this")
                            }
                            try {
                                string.append(source.substring(pos + 2, pos + 6).toInt(16).toChar())
                            } catch (e: NumberFormatException) {
                                throw IllegalArgumentException("unicode error: $this")
                            }
                            pos + 5
                        }
                        else -> {
                            throw IllegalArgumentException("unicode error: $this")
                        }
                    }
                } else if (c == '"') {
                    // The closing quote is consumed; the opening one was never stored, so the
                    // token is only the unescaped contents.
                    pos++
                    lastValue = string.toString()
                    return lastValue
                } else {
                    string.append(c)
                }
            } else if ((c in '0'..'9') || (c >= 'a' && c <= 'z') || c == '_' || (c >= 'A' && c <= 'Z') || c == '$') {
                identifier?.append(c)
            } else if (c == '.') {
                // A '.' stays in the name, so "$.a.b" is one token, and it marks the name as
                // dotted so that resolveSymbol skips the keywords.
                dot = identifier?.length ?: 0
                identifier?.append(c)
            } else {
                val s = resolveSymbol(identifier, dot)
                lastValue = s
                return s
            }
            pos++
        }
        // End of input also finishes a pending number or name in the same way as inside the loop,
        // while an open string is an error.
        if (number != null) {
            val s = number.toString()
            lastValue = if (dot == -1) s.toIntOrNull() ?: s.toDouble() else s.toDouble()
            return lastValue
        }
        if (string != null) {
            throw IllegalArgumentException("string not closed: $this")
        }
        if (identifier != null) {
            val s = resolveSymbol(identifier, dot)
            lastValue = s
            return s
        }
        lastValue = null
        return null
    }

    /**
     * Undotted names are looked up in tokenFactory.keywords first; any other name goes to
     * tokenFactory.create, and its IllegalArgumentException is thrown again with the snippet
     * appended.
     */
    fun resolveSymbol(identifier: StringBuilder?, dot: Int): Any {
        val s = (identifier?.toString() ?: "null")
        if (dot == -1) {
            val k = tokenFactory.keywords[s]
            if (k != null) {
                return k
            }
        }
        try {
            return tokenFactory.create(s)
        } catch (e: IllegalArgumentException) {
            throw IllegalArgumentException("${e.message}: $this")
        }
    }

    /**
     * Puts back the pos and lastValue that the last nextToken started with, so that token is read
     * again.
     */
    fun reset() {
        if (mark == -1) {
            throw IllegalStateException()
        }
        pos = mark
        mark = -1
        // The token before the rewound one decides again whether a '-' there is a sign.
        lastValue = markValue
    }

    /**
     * Takes up to 30 chars on each side of the char before pos, stopping at ';', '{' or '}' (a
     * right-hand one is kept), puts '^' at pos and trims whitespace at both ends. For "a + # b"
     * with pos at '#', the result is "a + ^# b".
     */
    override fun toString(): String {
        var right = pos
        if (right > start) {
            right--
        }
        var left = right
        val leftBound = max(right - 30, start)
        while (left > leftBound) {
            val c = chars[left - 1]
            if (c == ';' || c == '{' || c == '}') {
                break
            }
            left--
        }
        val rightBound = min(right + 30, end)
        while (right < rightBound) {
            val c = chars[right]
            if (c == ';' || c == '{' || c == '}') {
                right++
                break
            }
            right++
        }

        val builder = StringBuilder()
        builder.append(source.substring(left, pos))
            .append("^")
            .append(source.substring(pos, right))
        // Moves leftLimit past leading chars <= ' ', then rightLimit back past trailing ones; this
        // local start is a separate flag from the start field. Because of the '^' the result is
        // never empty.
        var leftLimit = 0
        var rightLimit = builder.length - 1
        var start = true
        while (leftLimit <= rightLimit) {
            val i = if (start) {
                leftLimit
            } else {
                rightLimit
            }
            val wp = builder[i] <= ' '
            if (start) {
                if (!wp) {
                    start = false
                } else {
                    leftLimit++
                }
            } else if (!wp) {
                break
            } else {
                rightLimit--
            }
        }
        return builder.subSequence(leftLimit, rightLimit + 1).toString()
    }

    /**
     * Runs after the initializers above, so pos begins at start and reset stays invalid until the
     * first nextToken.
     */
    init {
        this.chars = source.toCharArray()
        this.pos = start
        this.mark = -1
    }
}
