package com.norritec.base.api.expression.function;

import com.norritec.base.api.expression.ExpressionMessageCreator;

/**
 * The expression a set-based function applies to each element is not of a type the function
 * accepts, or gives an unusable value: the fault is in that expression rather than in the call.
 */
public class ExpressionFunctionPredicateException extends ExpressionFunctionException {

    private static final long serialVersionUID = 1L;

    public ExpressionFunctionPredicateException(String message) {
        super(message);
    }

    public ExpressionFunctionPredicateException(String message, ExpressionMessageCreator messageCreator) {
        super(message, messageCreator);
    }
}
