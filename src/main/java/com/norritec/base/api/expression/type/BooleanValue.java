/*
 * Boolean expression value with exactly two instances, TRUE and FALSE; the private constructor
 * forces callers through valueOf, so equal booleans share one object.
 */
package com.norritec.base.api.expression.type;

/**
 * A boolean value.
 */
public final class BooleanValue extends ExpressionValue {

    public static final BooleanValue TRUE = new BooleanValue(true);
    public static final BooleanValue FALSE = new BooleanValue(false);

    private final boolean value;

    private BooleanValue(boolean value) {
        this.value = value;
    }

    public static BooleanValue valueOf(boolean value) {
        return value ? TRUE : FALSE;
    }

    @Override
    public ExpressionType getType() {
        return BooleanType.INSTANCE;
    }

    /**
     * Boxed form for the generic getValue, which the inherited equals and hashCode rely on;
     * booleanValue avoids the boxing.
     */
    @Override
    public Boolean getValue() {
        return Boolean.valueOf(value);
    }

    public boolean booleanValue() {
        return value;
    }
}
