package com.norritec.base.api.program.types;

import com.norritec.base.support.program.types.FWNumberField;

import java.math.BigDecimal;

/**
 * A field read as a number: a number field or a number literal. Arithmetic gives a new number
 * (a literal); the field itself does not change. A field that holds spaces counts as zero in
 * arithmetic and is less than any number in comparisons.
 */
public interface SimpleNumberField extends Field {

    @Override
    FWNumberField getFWImpl();

    BigDecimal getValue();

    SimpleNumberField abs();

    SimpleNumberField negate();

    SimpleNumberField add(SimpleNumberField other);

    SimpleNumberField add(BigDecimal other);

    SimpleNumberField add(long other);

    SimpleNumberField subtract(SimpleNumberField other);

    SimpleNumberField subtract(BigDecimal other);

    SimpleNumberField subtract(long other);

    SimpleNumberField multiply(SimpleNumberField other);

    SimpleNumberField multiply(BigDecimal other);

    SimpleNumberField multiply(long other);

    SimpleNumberField divide(SimpleNumberField other);

    SimpleNumberField divide(BigDecimal other);

    SimpleNumberField divide(long other);

    SimpleNumberField modulus(SimpleNumberField other);

    SimpleNumberField modulus(BigDecimal other);

    SimpleNumberField modulus(long other);

    SimpleNumberField power(SimpleNumberField other);

    SimpleNumberField power(BigDecimal other);

    SimpleNumberField power(long other);

    /**
     * The whole part (towards zero).
     */
    SimpleNumberField integerPart();

    /**
     * The fraction part, with the sign of the number.
     */
    SimpleNumberField fractionPart();

    boolean isZero();

    boolean isPositive();

    boolean isNegative();

    boolean equalTo(SimpleNumberField other);

    boolean equalTo(BigDecimal other);

    boolean equalTo(long other);

    boolean notEqualTo(SimpleNumberField other);

    boolean notEqualTo(BigDecimal other);

    boolean notEqualTo(long other);

    boolean lessThan(SimpleNumberField other);

    boolean lessThan(BigDecimal other);

    boolean lessThan(long other);

    boolean lessThanOrEqualTo(SimpleNumberField other);

    boolean lessThanOrEqualTo(BigDecimal other);

    boolean lessThanOrEqualTo(long other);

    boolean greaterThan(SimpleNumberField other);

    boolean greaterThan(BigDecimal other);

    boolean greaterThan(long other);

    boolean greaterThanOrEqualTo(SimpleNumberField other);

    boolean greaterThanOrEqualTo(BigDecimal other);

    boolean greaterThanOrEqualTo(long other);
}
