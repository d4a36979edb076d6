/*
 * Declares the string type as one shared instance that answers true to isString and names itself
 * "string".
 */
package com.norritec.base.api.expression.type;

/**
 * The string type. There is one instance.
 */
public final class StringType extends ExpressionType {

    public static final StringType INSTANCE = new StringType();

    private StringType() {
    }

    @Override
    public boolean isString() {
        return true;
    }

    @Override
    public String getName() {
        return "string";
    }
}
