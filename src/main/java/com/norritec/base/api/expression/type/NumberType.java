/*
 * Declares the number type as one shared instance that answers true to isNumber and names itself
 * "number".
 */
package com.norritec.base.api.expression.type;

/**
 * The number type. There is one instance.
 */
public final class NumberType extends ExpressionType {

    public static final NumberType INSTANCE = new NumberType();

    private NumberType() {
    }

    @Override
    public boolean isNumber() {
        return true;
    }

    @Override
    public String getName() {
        return "number";
    }
}
