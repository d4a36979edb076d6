package com.norritec.base.api.program.types;

import com.norritec.base.support.program.types.StringLiteralImpl;

/**
 * Makes literals: constant texts and numbers.
 */
public final class Literal {

    private Literal() {
    }

    public static StringLiteral newString(String value) {
        return new StringLiteralImpl(value);
    }

    /**
     * A text of one character.
     */
    public static StringLiteral newByte(char value) {
        return new StringLiteralImpl(new char[] { value });
    }
}
