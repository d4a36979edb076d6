/*
 * An immutable numeric constant that answers the same calls as a number field: its value as a
 * BigDecimal, its characters, arithmetic and comparisons. The characters are built on first
 * request and kept for reuse. Every arithmetic, comparison and sign method hands the literal to
 * NumberFieldHelper, and the overloads that take another field first unwrap it with getFWImpl, so
 * literals and fields mix in one expression.
 */
package com.norritec.base.support.program.types;

import com.norritec.base.api.program.md.SingleFieldMD;
import com.norritec.base.api.program.md.StringFieldMD;
import com.norritec.base.api.program.types.NumberLiteral;
import com.norritec.base.api.program.types.SimpleNumberField;

import java.math.BigDecimal;

import javax.annotation.concurrent.Immutable;

/**
 * A constant number. Its characters are its digits (the fraction digits included, without a
 * point), after a minus sign when it is negative.
 */
@Immutable
public class NumberLiteralImpl extends AbstractLiteral implements NumberLiteral {

    private final BigDecimal value;

    /**
     * Filled lazily by getBytes; volatile so a thread that sees the array also sees its contents.
     */
    private volatile char[] chars;

    public NumberLiteralImpl(long value) {
        // BigDecimal.valueOf(long) gives scale zero, so 42 is held as 42 with no fraction digits.
        this.value = BigDecimal.valueOf(value);
    }

    public NumberLiteralImpl(BigDecimal value) {
        // Null is refused here so getValue, getBytes and toString never meet a null value.
        if (value == null) {
            throw new IllegalArgumentException("A number literal needs a value");
        }
        this.value = value;
    }

    @Override
    public BigDecimal getValue() {
        // The same BigDecimal is handed out; BigDecimal is immutable, so callers cannot change the
        // literal through it.
        return value;
    }

    @Override
    public BigDecimal getValueFromSpace() {
        // Same as getValue: rawIsSpaces is false, so there is no space form to read.
        return value;
    }

    @Override
    public boolean isStoredAsComp() {
        // Always false: the value is kept only as a BigDecimal.
        return false;
    }

    @Override
    public boolean rawIsSpaces() {
        return false;
    }

    @Override
    public char[] getBytes() {
        // The field is read once into a local so the null check and the return see the same array.
        // Two threads may both build it from the same value, and the last write stays. Callers get
        // the cached array itself, not a copy, and must not change it, or later calls would see
        // the change.
        char[] result = chars;
        if (result == null) {
            result = NumberLiteralBytes.newInstance(value);
            chars = result;
        }
        return result;
    }

    @Override
    public boolean isByteCompatibleWith(SingleFieldMD<?, ?> md) {
        // False for any field: the literal's characters are never taken as matching a field's
        // storage.
        return false;
    }

    /**
     * A number moved to a string field gives its digits, without sign.
     */
    @Override
    public void setToStringFrom(Frame frame, StringFieldMD<?> md) {
        // abs drops the sign before the characters are built, so -42 gives the characters of 42.
        md.setValue(frame, NumberLiteralBytes.newInstance(value.abs()));
    }

    @Override
    public NumberLiteralImpl getFWImpl() {
        // The literal is its own implementation, which lets the SimpleNumberField overloads of
        // other values unwrap it.
        return this;
    }

    public SimpleNumberField add(SimpleNumberField other) {
        // These methods leave this literal unchanged, since its value is final; the result is
        // whatever NumberFieldHelper returns.
        return NumberFieldHelper.add(this, other.getFWImpl());
    }

    public SimpleNumberField add(BigDecimal other) {
        // The BigDecimal and long overloads pass the operand on as is, without wrapping it in a
        // field.
        return NumberFieldHelper.add(this, other);
    }

    public SimpleNumberField add(long other) {
        return NumberFieldHelper.add(this, other);
    }

    public SimpleNumberField subtract(SimpleNumberField other) {
        return NumberFieldHelper.subtract(this, other.getFWImpl());
    }

    public SimpleNumberField subtract(BigDecimal other) {
        return NumberFieldHelper.subtract(this, other);
    }

    public SimpleNumberField subtract(long other) {
        return NumberFieldHelper.subtract(this, other);
    }

    public SimpleNumberField multiply(SimpleNumberField other) {
        return NumberFieldHelper.multiply(this, other.getFWImpl());
    }

    public SimpleNumberField multiply(BigDecimal other) {
        return NumberFieldHelper.multiply(this, other);
    }

    public SimpleNumberField multiply(long other) {
        return NumberFieldHelper.multiply(this, other);
    }

    public SimpleNumberField divide(SimpleNumberField other) {
        return NumberFieldHelper.divide(this, other.getFWImpl());
    }

    public SimpleNumberField divide(BigDecimal other) {
        return NumberFieldHelper.divide(this, other);
    }

    public SimpleNumberField divide(long other) {
        return NumberFieldHelper.divide(this, other);
    }

    public SimpleNumberField modulus(SimpleNumberField other) {
        return NumberFieldHelper.modulus(this, other.getFWImpl());
    }

    public SimpleNumberField modulus(BigDecimal other) {
        return NumberFieldHelper.modulus(this, other);
    }

    public SimpleNumberField modulus(long other) {
        return NumberFieldHelper.modulus(this, other);
    }

    public SimpleNumberField power(SimpleNumberField other) {
        return NumberFieldHelper.power(this, other.getFWImpl());
    }

    public SimpleNumberField power(BigDecimal other) {
        return NumberFieldHelper.power(this, other);
    }

    public SimpleNumberField power(long other) {
        return NumberFieldHelper.power(this, other);
    }

    public boolean equalTo(SimpleNumberField other) {
        return NumberFieldHelper.equalTo(this, other.getFWImpl());
    }

    public boolean equalTo(BigDecimal other) {
        return NumberFieldHelper.equalTo(this, other);
    }

    public boolean equalTo(long other) {
        return NumberFieldHelper.equalTo(this, other);
    }

    public boolean notEqualTo(SimpleNumberField other) {
        return NumberFieldHelper.notEqualTo(this, other.getFWImpl());
    }

    public boolean notEqualTo(BigDecimal other) {
        return NumberFieldHelper.notEqualTo(this, other);
    }

    public boolean notEqualTo(long other) {
        return NumberFieldHelper.notEqualTo(this, other);
    }

    public boolean lessThan(SimpleNumberField other) {
        return NumberFieldHelper.lessThan(this, other.getFWImpl());
    }

    public boolean lessThan(BigDecimal other) {
        return NumberFieldHelper.lessThan(this, other);
    }

    public boolean lessThan(long other) {
        return NumberFieldHelper.lessThan(this, other);
    }

    public boolean lessThanOrEqualTo(SimpleNumberField other) {
        return NumberFieldHelper.lessThanOrEqualTo(this, other.getFWImpl());
    }

    public boolean lessThanOrEqualTo(BigDecimal other) {
        return NumberFieldHelper.lessThanOrEqualTo(this, other);
    }

    public boolean lessThanOrEqualTo(long other) {
        return NumberFieldHelper.lessThanOrEqualTo(this, other);
    }

    public boolean greaterThan(SimpleNumberField other) {
        return NumberFieldHelper.greaterThan(this, other.getFWImpl());
    }

    public boolean greaterThan(BigDecimal other) {
        return NumberFieldHelper.greaterThan(this, other);
    }

    public boolean greaterThan(long other) {
        return NumberFieldHelper.greaterThan(this, other);
    }

    public boolean greaterThanOrEqualTo(SimpleNumberField other) {
        return NumberFieldHelper.greaterThanOrEqualTo(this, other.getFWImpl());
    }

    public boolean greaterThanOrEqualTo(BigDecimal other) {
        return NumberFieldHelper.greaterThanOrEqualTo(this, other);
    }

    public boolean greaterThanOrEqualTo(long other) {
        return NumberFieldHelper.greaterThanOrEqualTo(this, other);
    }

    public SimpleNumberField abs() {
        return NumberFieldHelper.abs(this);
    }

    public SimpleNumberField negate() {
        return NumberFieldHelper.negate(this);
    }

    public SimpleNumberField integerPart() {
        return NumberFieldHelper.integerPart(this);
    }

    public SimpleNumberField fractionPart() {
        return NumberFieldHelper.fractionPart(this);
    }

    public boolean isZero() {
        return NumberFieldHelper.isZero(this);
    }

    public boolean isPositive() {
        return NumberFieldHelper.isPositive(this);
    }

    public boolean isNegative() {
        return NumberFieldHelper.isNegative(this);
    }

    @Override
    public String toString() {
        // toPlainString avoids exponent form: a value made from new BigDecimal("1E+3") prints as
        // NumberLiteral(1000).
        return "NumberLiteral(" + value.toPlainString() + ")";
    }
}
