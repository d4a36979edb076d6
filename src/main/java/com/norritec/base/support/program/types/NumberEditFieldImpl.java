/*
 * A numeric edited field whose characters live in a Frame slot and are read back as text. A number
 * set into it is handed to the metadata's processAndSetValue, while text is stored as given
 * through a NumberEditFieldValue. Reads, delimiting and comparisons treat the characters as a
 * string, through StringFieldHelper and BufferUtils. setToNumberFrom runs the other way: it picks
 * the digits, point and sign marks out of the text and gives the number to a number field's
 * metadata.
 */
package com.norritec.base.support.program.types;

import com.norritec.base.api.program.md.NumberEditFieldMD;
import com.norritec.base.api.program.md.NumberFieldMD;
import com.norritec.base.api.program.md.StringFieldMD;
import com.norritec.base.api.program.types.NumberEditField;
import com.norritec.base.api.program.types.SimpleNumberField;
import com.norritec.base.api.program.types.SimpleStringField;
import com.norritec.base.support.program.types.buffers.BufferUtils;
import com.norritec.base.support.program.types.values.NumberEditFieldValue;

import java.math.RoundingMode;

/**
 * A numeric edited field of a record: a number set into it is formatted by its picture; read, it
 * is text.
 *
 * @param <M> the type of its metadata
 */
public class NumberEditFieldImpl<M extends NumberEditFieldMD<?>> extends AbstractSingleField<M, String> implements
        NumberEditField, FWStringField {

    public NumberEditFieldImpl(M md, Frame frame) {
        super(md, frame);
    }

    @Override
    public void setValue(SimpleNumberField value) {
        // The source goes through getValueFromSpace, so a source field holding only spaces is set
        // here as zero rather than being parsed.
        getMd().processAndSetValue(getFrame(), value.getFWImpl().getValueFromSpace());
    }

    /**
     * Sets the text as it is: cut to the field, or filled up with spaces.
     */
    @Override
    public void setValue(String value) {
        // Null text is taken as the empty string before the metadata turns it into the field's
        // characters.
        getFrame().setValue(getMd(), new NumberEditFieldValue(getMd().getBytes(value == null ? "" : value)));
    }

    @Override
    public NumberEditFieldImpl<M> getFWImpl() {
        return this;
    }

    @Override
    public String getRightTrimmedStringValue() {
        return StringFieldHelper.rightTrim(getValue());
    }

    @Override
    public String getStringDelimitedBySize() {
        // All of the field's characters with trailing blanks kept, unlike
        // getRightTrimmedStringValue.
        return new String(getBytes());
    }

    @Override
    public String getRightTrimmedStringDelimitedBy(String delimiter) {
        return StringFieldHelper.getRightTrimmedStringDelimitedBy(this, delimiter);
    }

    @Override
    public String getRightTrimmedStringDelimitedBy(SimpleStringField delimiter) {
        return StringFieldHelper.getRightTrimmedStringDelimitedBy(this, delimiter);
    }

    @Override
    public SimpleStringField delimitedBySize() {
        return StringFieldHelper.getSimpleFieldDelimitedBySize(this);
    }

    @Override
    public SimpleStringField delimitedBySpace() {
        // A single space is the delimiter.
        return delimitedBy(" ");
    }

    @Override
    public SimpleStringField delimitedBy(String delimiter) {
        return StringFieldHelper.getSimpleFieldDelimitedBy(this, delimiter);
    }

    @Override
    public SimpleStringField delimitedBy(SimpleStringField delimiter) {
        return StringFieldHelper.delimitedBy(this, delimiter);
    }

    @Override
    public boolean equalToByteRepresentableString(FWStringField other) {
        // The two fields are compared by their raw characters through BufferUtils.equalTo.
        return BufferUtils.equalTo(getBytes(), other.getBytes());
    }

    @Override
    public boolean equalTo(SimpleStringField other) {
        // The other field's own framework comparison is called with this field as its argument, so
        // the other side's rule decides equality.
        return other.getFWImpl().equalToByteRepresentableString(this);
    }

    @Override
    public boolean equalTo(String other) {
        return StringFieldHelper.equalTo(this, other);
    }

    @Override
    public boolean notEqualTo(SimpleStringField other) {
        // Plain negation of equalTo, so both follow the same rule.
        return !equalTo(other);
    }

    @Override
    public boolean notEqualTo(String other) {
        return StringFieldHelper.notEqualTo(this, other);
    }

    @Override
    public boolean lessThan(SimpleStringField other) {
        return StringFieldHelper.lessThan(this, other.getFWImpl());
    }

    @Override
    public boolean lessThan(String other) {
        return StringFieldHelper.lessThan(this, other);
    }

    @Override
    public boolean greaterThan(SimpleStringField other) {
        return StringFieldHelper.greaterThan(this, other.getFWImpl());
    }

    @Override
    public boolean greaterThan(String other) {
        return StringFieldHelper.greaterThan(this, other);
    }

    @Override
    public boolean lessThanOrEqualTo(SimpleStringField other) {
        return StringFieldHelper.lessThanOrEqualTo(this, other.getFWImpl());
    }

    @Override
    public boolean lessThanOrEqualTo(String other) {
        return StringFieldHelper.lessThanOrEqualTo(this, other);
    }

    @Override
    public boolean greaterThanOrEqualTo(SimpleStringField other) {
        return StringFieldHelper.greaterThanOrEqualTo(this, other.getFWImpl());
    }

    @Override
    public boolean greaterThanOrEqualTo(String other) {
        return StringFieldHelper.greaterThanOrEqualTo(this, other);
    }

    @Override
    public void setFieldValueIntoFrame(Frame frame, StringFieldMD<?> md) {
        // The edited characters are copied as text into the target string field; they are not
        // turned back into a number.
        md.setValue(frame, getBytes());
    }

    /**
     * Sets the number field to the number the edited text shows (de-editing).
     */
    @Override
    public void setToNumberFrom(Frame targetFrame, NumberFieldMD<?> targetMd) {
        // For example "  -1,234.50" keeps "1234.50" and sets negative, giving -1234.50. Commas,
        // spaces, '$', '*', '/' and '+' are skipped. A 'C' or 'D' anywhere, as in a CR or DB
        // suffix, marks the value negative just as '-' does.
        StringBuilder number = new StringBuilder();
        boolean negative = false;
        for (char each : getBytes()) {
            if ((each >= '0' && each <= '9') || each == '.') {
                number.append(each);
            } else if (each == '-' || each == 'C' || each == 'D') {
                negative = true;
            }
        }
        // Text with no digit and no point, such as all spaces, gives zero.
        java.math.BigDecimal value = number.length() == 0 ? java.math.BigDecimal.ZERO
                : new java.math.BigDecimal(number.toString());
        // The target metadata cuts the value to its own fraction digits (DOWN) rather than
        // rounding it.
        targetMd.processValue(targetFrame, negative ? value.negate() : value, RoundingMode.DOWN);
    }
}
