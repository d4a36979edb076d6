package com.norritec.base.api.expression.context;

/**
 * An expression names a variable that its context does not have.
 */
public class NoSuchVariableException extends Exception {

    private static final long serialVersionUID = 1L;

    private final String variableName;

    public NoSuchVariableException(String variableName) {
        super("There is no variable named " + variableName);
        this.variableName = variableName;
    }

    public String getVariableName() {
        return variableName;
    }
}
