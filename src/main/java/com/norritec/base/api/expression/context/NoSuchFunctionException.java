package com.norritec.base.api.expression.context;

/**
 * An expression calls a function that its context does not have.
 */
public class NoSuchFunctionException extends Exception {

    private static final long serialVersionUID = 1L;

    public NoSuchFunctionException(String functionName) {
        super("There is no function named " + functionName);
    }
}
