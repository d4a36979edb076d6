package com.norritec.base.api.expression.type;

/**
 * A value with an order: numbers and strings.
 */
public interface ComparableValue {

    /**
     * Negative, zero or positive as this value comes before, with or after the other one.
     *
     * @throws ClassCastException when the other value is not of the same type.
     */
    int compareTo(ComparableValue other);
}
