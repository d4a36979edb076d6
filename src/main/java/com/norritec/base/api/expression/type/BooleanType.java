/*
 * Singleton boolean type; the private constructor and no equals override make INSTANCE the only
 * instance, so type comparisons reduce to identity.
 */
package com.norritec.base.api.expression.type;

/**
 * The boolean type. There is one instance.
 */
public final class BooleanType extends ExpressionType {

    public static final BooleanType INSTANCE = new BooleanType();

    private BooleanType() {
    }

    @Override
    public boolean isBoolean() {
        return true;
    }

    @Override
    public String getName() {
        return "boolean";
    }
}
