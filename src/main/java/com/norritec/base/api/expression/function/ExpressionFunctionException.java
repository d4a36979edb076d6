package com.norritec.base.api.expression.function;

import com.norritec.base.api.expression.ExpressionMessageCreator;

/**
 * A function cannot be applied: wrong argument types when validating, or a value it cannot work
 * with when evaluating. The message creator, when given, makes the message the user sees.
 */
public class ExpressionFunctionException extends Exception {

    private static final long serialVersionUID = 1L;

    private final transient ExpressionMessageCreator messageCreator;

    public ExpressionFunctionException(String message) {
        super(message);
        this.messageCreator = null;
    }

    public ExpressionFunctionException(String message, ExpressionMessageCreator messageCreator) {
        super(message);
        this.messageCreator = messageCreator;
    }

    /**
     * The creator of the user's message, or null when the exception's own text is the message.
     */
    public ExpressionMessageCreator getMessageCreator() {
        return messageCreator;
    }
}
