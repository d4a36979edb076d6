package com.norritec.base.api.expression.type;

/**
 * The type of an expression or value: boolean, number, string, or a list of one of these.
 */
public abstract class ExpressionType {

    public boolean isBoolean() {
        return false;
    }

    public boolean isNumber() {
        return false;
    }

    public boolean isString() {
        return false;
    }

    public boolean isList() {
        return false;
    }

    /**
     * The type's name as messages show it, such as "number" or "list of string".
     */
    public abstract String getName();

    @Override
    public String toString() {
        return getName();
    }
}
