package com.norritec.base.api.expression.type;

/**
 * A value an expression computes. Values of the same type and content are equal.
 */
public abstract class ExpressionValue {

    public abstract ExpressionType getType();

    /**
     * The Java form of the value: Boolean, BigDecimal, String, or a list of ExpressionValue.
     */
    public abstract Object getValue();

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ExpressionValue)) {
            return false;
        }
        ExpressionValue that = (ExpressionValue) other;
        return getType().equals(that.getType()) && getValue().equals(that.getValue());
    }

    @Override
    public int hashCode() {
        return getValue().hashCode();
    }

    @Override
    public String toString() {
        return String.valueOf(getValue());
    }
}
