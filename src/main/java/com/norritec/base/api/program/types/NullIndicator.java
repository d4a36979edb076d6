package com.norritec.base.api.program.types;

import java.math.BigDecimal;

/**
 * The null indicator of a SQL host variable: a negative number marks SQL NULL.
 */
public interface NullIndicator extends NumberField {

    default boolean isIndNull() {
        return getValue().signum() < 0;
    }

    default void setIndNull() {
        setValue(BigDecimal.ONE.negate());
    }

    default void setIndOk() {
        setToZero();
    }
}
