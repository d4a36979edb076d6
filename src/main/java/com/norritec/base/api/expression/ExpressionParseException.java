package com.norritec.base.api.expression;

/**
 * The text is not a well-formed expression. The position is the offset (from 0) in the text where
 * the parser stopped.
 */
public class ExpressionParseException extends Exception {

    private static final long serialVersionUID = 1L;

    private final int position;

    public ExpressionParseException(String message, int position) {
        super(message + " at position " + (position + 1));
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
