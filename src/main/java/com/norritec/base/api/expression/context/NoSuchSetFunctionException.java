package com.norritec.base.api.expression.context;

/**
 * An expression calls a set-based function (one applied to each element of a list) that its
 * context does not have.
 */
public class NoSuchSetFunctionException extends Exception {

    private static final long serialVersionUID = 1L;

    public NoSuchSetFunctionException(String functionName) {
        super("There is no set-based function named " + functionName);
    }
}
