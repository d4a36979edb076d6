/*
 * Wraps a non-null BigDecimal as a value of the number type. Ordering, equality and hashing all go
 * by numeric value and ignore scale.
 */
package com.norritec.base.api.expression.type;

import java.math.BigDecimal;

/**
 * A decimal number. Numbers that differ only in scale (1.0 and 1.00) are equal.
 */
public final class NumberValue extends ExpressionValue implements ComparableValue {

    private final BigDecimal value;

    public NumberValue(BigDecimal value) {
        if (value == null) {
            throw new IllegalArgumentException("A number value cannot be null");
        }
        this.value = value;
    }

    @Override
    public ExpressionType getType() {
        return NumberType.INSTANCE;
    }

    @Override
    public BigDecimal getValue() {
        return value;
    }

    public int compareTo(ComparableValue other) {
        // Casts the other value, so comparing with anything but a NumberValue throws
        // ClassCastException.
        return value.compareTo(((NumberValue) other).value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NumberValue && value.compareTo(((NumberValue) other).value) == 0;
    }

    @Override
    public int hashCode() {
        // Stripping trailing zeros turns both 1.0 and 1.00 into 1, so they hash alike, as equals
        // (by compareTo) requires.
        return value.stripTrailingZeros().hashCode();
    }

    @Override
    public String toString() {
        return value.toPlainString();
    }
}
