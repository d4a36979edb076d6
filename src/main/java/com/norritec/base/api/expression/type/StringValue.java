/*
 * Wraps a non-null String as a value of the string type, ordered by String.compareTo, which
 * compares UTF-16 code units.
 */
package com.norritec.base.api.expression.type;

/**
 * A string value.
 */
public final class StringValue extends ExpressionValue implements ComparableValue {

    private final String value;

    public StringValue(String value) {
        if (value == null) {
            throw new IllegalArgumentException("A string value cannot be null");
        }
        this.value = value;
    }

    @Override
    public ExpressionType getType() {
        return StringType.INSTANCE;
    }

    @Override
    public String getValue() {
        return value;
    }

    public int compareTo(ComparableValue other) {
        // Casts the other value, so comparing with anything but a StringValue throws
        // ClassCastException.
        return value.compareTo(((StringValue) other).value);
    }
}
