/*
 * Feeds short expressions to a Tokenizer built with literal and path-reference factories and
 * checks where '-' becomes the MINUS token and where it becomes part of a negative number. One
 * test reads, resets and reads again, so the decision must still see the path read before the
 * reset.
 */
package com.kwai.network.library.neo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.kwai.network.library.neo.ref.Literal;
import com.kwai.network.library.neo.ref.PathReference;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * A '-' is read as a number's sign only before a digit at the start or after an operator, also when
 * it is read again after reset.
 */
public class TokenizerTest {

    private static Tokenizer tokenizer(String source) {
        // The tokenizer covers the whole string, from 0 to its length.
        return new Tokenizer(source, 0, source.length(),
                new TokenFactory(List.of(Literal.Companion.getFactory(), PathReference.Companion.getFactory())));
    }

    private static List<Object> tokens(String source) {
        Tokenizer tokenizer = tokenizer(source);
        List<Object> tokens = new ArrayList<>();
        // nextToken returns null at the end of input, which ends the loop.
        for (Object token = tokenizer.nextToken(); token != null; token = tokenizer.nextToken()) {
            tokens.add(token);
        }
        return tokens;
    }

    @Test
    public void minusAfterAnOperandStaysAnOperatorWhenReadAgainAfterReset() {
        Tokenizer tokenizer = tokenizer("$.a-1");
        assertTrue(tokenizer.nextToken() instanceof PathReference);
        assertSame(TokenType.MINUS, tokenizer.nextToken());
        tokenizer.reset();
        // After reset the same '-' is read again, and it must stay MINUS after '$.a' rather than
        // join the 1 as -1.
        assertSame(TokenType.MINUS, tokenizer.nextToken());
        assertEquals(1, tokenizer.nextToken());
    }

    @Test
    public void minusBeforeANameOrAParenthesisIsAnOperatorAndBeforeADigitASign() {
        // At the start, '-' before '(' is an operator, because no digit follows it.
        assertEquals(List.of(TokenType.MINUS, TokenType.LEFT_PAREN, 2, TokenType.RIGHT_PAREN), tokens("-(2)"));
        List<Object> name = tokens("-$.a");
        assertSame(TokenType.MINUS, name.get(0));
        assertTrue(name.get(1) instanceof PathReference);
        // After the MULTIPLY operator, '-2' is read as the single number -2.
        assertEquals(List.of(TokenType.MULTIPLY, -2), tokens("*-2"));
    }
}
