/*
 * A number field that keeps its value in a Frame slot and gives all value handling to its
 * NumberFieldMD. Every assignment goes through the metadata's processValue with RoundingMode.DOWN,
 * except setRoundedValue, which rounds, and setValue(SimpleStringField), which the metadata
 * parses. getValueFromSpace is the shared read path for other fields, arithmetic sources, SQL
 * binding and snapshots. Through it, a display field holding spaces reads as zero. SQL binding and
 * setFrom also keep an optional NullIndicator in step with SQL NULL. The arithmetic, comparison
 * and sign methods are all computed by NumberFieldHelper.
 */
package com.norritec.base.support.program.types;

import com.norritec.base.api.program.md.NumberFieldMD;
import com.norritec.base.api.program.md.StringFieldMD;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.SimpleNumberField;
import com.norritec.base.api.program.types.SimpleStringField;
import com.norritec.base.api.program.types.NullIndicator;
import com.norritec.base.support.api.FrameworkPreparedStatement;
import com.norritec.base.support.program.sql.AbstractSQLWrapper;
import com.norritec.base.support.program.types.values.NumberFieldValue;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * A number field (PIC 9) of a record. Values put into it are cut to its fraction digits (as a
 * COBOL MOVE does) and checked against its digits and sign.
 *
 * @param <S> the type of the field
 */
public class NumberFieldImpl<S extends NumberFieldImpl<S>> extends AbstractSingleField<NumberFieldMD<S>, BigDecimal>
        implements NumberField, FWNumberField {

    public NumberFieldImpl(NumberFieldMD<S> md, Frame frame) {
        super(md, frame);
    }

    /**
     * The number; zero when the field holds spaces.
     */
    @Override
    public BigDecimal getValueFromSpace() {
        // Binary (COMP) storage is not checked for spaces, since its characters do not spell
        // digits; only display storage that is all spaces reads as zero.
        if (!isStoredAsComp() && rawIsSpaces()) {
            return BigDecimal.ZERO;
        }
        return getValue();
    }

    @Override
    public boolean isStoredAsComp() {
        return getMd().isStoredAsComp();
    }

    @Override
    public void setValue(SimpleNumberField value) {
        // The source is read with getValueFromSpace, so a source of spaces sets zero. The value is
        // cut to this field's fraction digits, not rounded.
        getMd().processValue(getFrame(), value.getFWImpl().getValueFromSpace(), RoundingMode.DOWN);
    }

    @Override
    public void setValue(long value) {
        getMd().processValue(getFrame(), value, RoundingMode.DOWN);
    }

    @Override
    public void setValue(BigDecimal value) {
        getMd().processValue(getFrame(), value, RoundingMode.DOWN);
    }

    /**
     * Sets the number the digits of the text make.
     */
    public void setValue(SimpleStringField value) {
        // The metadata turns the text's digits into the number; no rounding mode is passed here.
        getMd().setValue(getFrame(), value);
    }

    /**
     * Sets the value rounded (ROUNDED) rather than cut to the field's fraction digits.
     */
    public void setRoundedValue(SimpleNumberField value) {
        // The rounding is done by processAndSetRoundedValue, unlike the DOWN cutting of every
        // other setter.
        getMd().processAndSetRoundedValue(getFrame(), value.getFWImpl().getValueFromSpace());
    }

    @Override
    public void setToZero() {
        // Goes through the long setter, so zero is stored with the same processing as any other
        // value.
        setValue(0L);
    }

    @Override
    public void setToStringFrom(Frame frame, StringFieldMD<?> md) {
        // The stored NumberFieldValue and this field's metadata are both handed to the target
        // string metadata, which builds the target's characters from them.
        NumberFieldValue value = (NumberFieldValue) getFrame().getValue(getMd());
        md.setValueFromNumber(frame, getMd(), value);
    }

    /**
     * Binds the number, or SQL NULL when the null indicator says so.
     */
    @Override
    public void bindInto(FrameworkPreparedStatement statement, String name, NullIndicator nullInd) {
        if (nullInd != null && nullInd.isIndNull()) {
            // The cast picks the ICU BigDecimal overload of bindBigDecimal for a null value.
            statement.bindBigDecimal(name, (com.ibm.icu.math.BigDecimal) null);
        } else {
            // The value is wrapped in an ICU BigDecimal; a display field of spaces binds as zero.
            statement.bindBigDecimal(name, new com.ibm.icu.math.BigDecimal(getValueFromSpace()));
        }
    }

    @Override
    public AbstractSQLWrapper.BindingSnapshot getSnapshot(NullIndicator nullInd) {
        if (nullInd != null && nullInd.isIndNull()) {
            return new AbstractSQLWrapper.BindingSnapshot(null);
        }
        // toPlainString keeps the snapshot free of exponent notation, so a value scaled as 1E+3 is
        // recorded as "1000".
        return new AbstractSQLWrapper.BindingSnapshot(getValueFromSpace().toPlainString());
    }

    /**
     * Sets the number of the column; SQL NULL sets zero and marks the null indicator.
     */
    @Override
    public void setFrom(List<String> columnValues, int index, NullIndicator nullInd) {
        // A null column value marks the indicator null, otherwise it is marked ok; with no
        // indicator the null still sets zero.
        String value = columnValues.get(index);
        if (nullInd != null) {
            if (value == null) {
                nullInd.setIndNull();
            } else {
                nullInd.setIndOk();
            }
        }
        // The column text is trimmed before parsing; text that is not a number makes the
        // BigDecimal constructor throw NumberFormatException. The result is cut to the field's
        // fraction digits like any other setValue.
        setValue(value == null ? BigDecimal.ZERO : new BigDecimal(value.trim()));
    }

    @Override
    public NumberFieldImpl<S> getFWImpl() {
        return this;
    }

    /**
     * The field overloads of the arithmetic below pass the other field's framework implementation;
     * the BigDecimal and long overloads pass the value as given.
     */
    public SimpleNumberField add(SimpleNumberField other) {
        return NumberFieldHelper.add(this, other.getFWImpl());
    }

    public SimpleNumberField add(BigDecimal other) {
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

    /**
     * Comparisons are decided by NumberFieldHelper by the same pattern: a field operand is
     * unwrapped with getFWImpl first.
     */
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

    /**
     * The unary results are computed by NumberFieldHelper from this field alone.
     */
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

    /**
     * The sign tests are likewise answered by NumberFieldHelper.
     */
    public boolean isZero() {
        return NumberFieldHelper.isZero(this);
    }

    public boolean isPositive() {
        return NumberFieldHelper.isPositive(this);
    }

    public boolean isNegative() {
        return NumberFieldHelper.isNegative(this);
    }
}
