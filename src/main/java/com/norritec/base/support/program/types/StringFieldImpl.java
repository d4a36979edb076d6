/*
 * Gives a fixed-size alphanumeric field stored in a Frame its behaviour. Assignment and
 * whole-field operations are forwarded to the field's metadata together with its frame, and most
 * comparisons, delimiting and subpart calls are forwarded to StringFieldHelper. For SQL, bindInto
 * turns the current value into a bind parameter according to the metadata's extended SQL type
 * (plain CHAR, DATE or DATE_TIME), and getSnapshot builds a record of that value. setFrom does the
 * reverse: it reads a result column back into the field and keeps the null indicator in step.
 * Equality with other string fields goes through getFWImpl, so both sides are compared as raw byte
 * buffers.
 */
package com.norritec.base.support.program.types;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.program.md.FrameIndexedFieldMD;
import com.norritec.base.api.program.md.NumberFieldMD;
import com.norritec.base.api.program.md.StringFieldMD;
import com.norritec.base.api.program.types.AssignableStringField;
import com.norritec.base.api.program.types.ByteSeries;
import com.norritec.base.api.program.types.Inspector;
import com.norritec.base.api.program.types.NullIndicator;
import com.norritec.base.api.program.types.SimpleNumberField;
import com.norritec.base.api.program.types.SimpleStringField;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.api.program.types.Stringer;
import com.norritec.base.api.program.types.Unstringer;
import com.norritec.base.support.api.FrameworkPreparedStatement;
import com.norritec.base.support.cobol.EncodingValues;
import com.norritec.base.support.context.StaticGlobalCache;
import com.norritec.base.support.program.UnsupportedException;
import com.norritec.base.support.program.sql.AbstractSQLWrapper;
import com.norritec.base.support.program.types.buffers.BufferUtils;
import com.norritec.base.support.program.types.values.FieldValue;
import com.norritec.base.support.sql.PreparedStatementImpl;
import com.norritec.shared.common.StringUtilities;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The self-referential type parameter S ties the metadata type to the concrete field class that
 * uses it.
 */
public class StringFieldImpl<S extends StringFieldImpl<S>> extends AbstractSingleField<StringFieldMD<S>, java.lang.String> implements StringField, FWStringField {

    public StringFieldImpl(StringFieldMD<S> md, Frame frame){
        super(md, frame);
    }

    public void setAll(SimpleStringField field) {
        getMd().setAll(getFrame(), field);
    }

    public void setValue(SimpleStringField field) {
        getMd().setValue(getFrame(), field);
    }

    public void setValue(String value) {
        getMd().setValue(getFrame(), value);
    }

    public void setValue(SimpleNumberField numberField) {
        getMd().setValue(getFrame(), numberField);
    }

    /**
     * int and BigDecimal values are wrapped in a number literal, so they take the same
     * numeric-to-string path as setValue(SimpleNumberField).
     */
    public void setValue(int num) {
        setValue(new NumberLiteralImpl(num));
    }

    public void setValue(BigDecimal num) {
        setValue(new NumberLiteralImpl(num));
    }

    /**
     * Passes a one-character string; the metadata's setValue decides how that fills the rest of
     * the field.
     */
    public void setToSpaces() {
        setValue(" ");
    }

    public void setToHighValues() {
        StringFieldHelper.buildHighValues(this);
    }

    public void setToLowValues() {
        StringFieldHelper.buildLowValues(this);
    }

    public boolean isHighValues() {
        return StringFieldHelper.isHighValues(this);
    }

    public boolean isLowValues() {
        return StringFieldHelper.isLowValues(this);
    }

    public AssignableStringField subpart(int oneBasedByteStart) {
        // The length runs to the end of the field. For a 10-byte field and start 4, the length is
        // 10 - 3 = 7, which covers bytes 4 through 10.
        int length = getMd().getSize() - (oneBasedByteStart-1);
        return subpart(oneBasedByteStart, length);
    }

    public AssignableStringField subpart(int oneBasedByteStart, int byteLength) {
        return StringFieldHelper.privateSubpart(this, oneBasedByteStart, byteLength);
    }

    public AssignableStringField subpart(SimpleNumberField oneBasedByteStart, SimpleNumberField byteLength) {
        return StringFieldHelper.subpart(this, oneBasedByteStart, byteLength);
    }

    public AssignableStringField subpart(SimpleNumberField oneBasedByteStart) {
        return StringFieldHelper.subpart(this, oneBasedByteStart);
    }

    public AssignableStringField subpart(int oneBasedByteStart, SimpleNumberField byteLength) {
        return StringFieldHelper.subpart(this, oneBasedByteStart, byteLength);
    }

    public AssignableStringField subpart(SimpleNumberField oneBasedByteStart, int byteLength) {
        return StringFieldHelper.subpart(this, oneBasedByteStart, byteLength);
    }

    public String getRightTrimmedStringValue() {
        return StringFieldHelper.rightTrim(getValue());
    }

    public String getRightTrimmedStringDelimitedBy(String delimiter){
        return StringFieldHelper.getRightTrimmedStringDelimitedBy(this, delimiter);
    }

    /**
     * Returns the value padded with spaces up to the field size.
     */
    public String getStringDelimitedBySize() {
        // A value that already has the field size is returned unchanged. Otherwise it is padded,
        // so "AB" in a 5-byte field becomes "AB   ".
        String fieldValue = getValue();
        int fieldSize = getMd().getSize();
        if (fieldSize == fieldValue.length()) {
            return fieldValue;
        } else {
            return StringFieldHelper.padwithSpaces(fieldValue, fieldSize);
        }
    }

    public boolean isSpaces() {
        return StringFieldHelper.isSpaces(this);
    }

    public SimpleStringField delimitedBySize() {
        return StringFieldHelper.getSimpleFieldDelimitedBySize(this);
    }

    public SimpleStringField delimitedBySpace() {
        return delimitedBy(" ");
    }

    public SimpleStringField delimitedBy(String delimiter) {
        return StringFieldHelper.getSimpleFieldDelimitedBy(this, delimiter);
    }

    public SimpleStringField delimitedBy(SimpleStringField delimiter) {
        return StringFieldHelper.delimitedBy(this, delimiter);
    }

    public String getRightTrimmedStringDelimitedBy(SimpleStringField delimiter) {
        return StringFieldHelper.getRightTrimmedStringDelimitedBy(this, delimiter);
    }

    /**
     * Binds this field under the named parameter. Any failure, including an unsupported extended
     * type, is rethrown as a RuntimeException that names the parameter and the right-trimmed
     * value.
     */
    public void bindInto(FrameworkPreparedStatement statement, String name, NullIndicator nullInd) {
        try {
            switch (getMd().getSQLExtendedType()) {
                case NONE:
                    // For plain strings, a set null indicator takes priority over the field
                    // content and binds SQL NULL.
                    if (nullInd != null && nullInd.isIndNull()) {
                        statement.bindFixedCHARString(name, null);
                    }
                    else {
                        String string = getStringDelimitedBySize();
                                        
                        // Blank text is turned into the empty string instead of being trimmed, and
                        // it is then padded below like any other short value.
                        String rightTrimmedStringValue = (StringUtilities.isBlankOrNull(string)) ? "" : 
                        							StringUtilities.rightTrim(string);
                        
                        // A trailing % marks a LIKE pattern, and padding it would put spaces after
                        // the wildcard and change what it matches. For that reason, such values
                        // and high-values are bound trimmed and unpadded.
                        boolean hasWild = (rightTrimmedStringValue.length() > 0)
                            && (rightTrimmedStringValue.charAt(rightTrimmedStringValue.length() - 1) == '%');
                        boolean hasHighValues = rightTrimmedStringValue.equals(EncodingValues.highValues());

                        // Check whether or not we need to pad the eventual bind value to the length of the column.
                        // Pad shorter bind values with space chars.
                        String bindString;
                        if (hasWild || hasHighValues) {
                            bindString = rightTrimmedStringValue;
                        }
                        else {
                            // Padding is applied only when the value's storage length fits within
                            // the field's byte size; a longer value is bound trimmed. For example,
                            // "AB" in a 4-byte field is padded to the 4-byte storage length.
                            int bindSize = StringUtilities.getDBStorageLength(rightTrimmedStringValue);
                            boolean isLarger = bindSize > getByteSize();
                            
                            if (!isLarger) {
                                bindString = StringUtilities.padRightForDBStorageLength(rightTrimmedStringValue, getByteSize());
                            }
                            else {
                                bindString = rightTrimmedStringValue; 
                            }
                        }
                        statement.bindFixedCHARString(name, bindString);
                    }
                    return;


                case DATE_TIME:

                    // The query check runs before the null indicator check. If the placeholder is
                    // compared with a quoted literal, the padded text is bound as CHAR even when
                    // the indicator is null.
                    if (isBindParameterComparedToEmptyString(statement.getQueryText(), name)) {
                        // The date field is compared to a string literal in the query, so bind it as a string.
                        statement.bindFixedCHARString(name, getStringDelimitedBySize());
                    }
                    else if (nullInd != null && nullInd.isIndNull()) {
                        statement.bindDateTime(name, (DateTime) null);
                    }
                    else {
                        String dateTimeString = getStringDelimitedBySize();
                        DateTime timestamp = null;
                        // Blank text binds a null timestamp. Otherwise only the first 19
                        // characters are parsed, which drops any fractional seconds. Text shorter
                        // than 19 characters makes substring throw, and that surfaces as the
                        // wrapped RuntimeException.
                        if (!StringUtilities.isBlankOrNull(dateTimeString)) {
                            // chomp off the decimal part of the string
                            timestamp = DateTime.parseIso(dateTimeString.substring(0, 19));
                        }
                        statement.bindDateTime(name, timestamp);
                    }
                    return;

                case DATE:
                    if (isBindParameterComparedToEmptyString(statement.getQueryText(), name)) {
                        // The date field is compared to a string literal in the query, so bind it as a string.
                        statement.bindFixedCHARString(name, getStringDelimitedBySize());
                    }
                    else if (nullInd != null && nullInd.isIndNull()) {
                        statement.bindDate(name, (Date) null);
                    }
                    else {
                        String dateString = getStringDelimitedBySize();
                        Date date = null;
                        // Blank text binds a null date; otherwise the whole padded string is
                        // passed to Date.fromIso.
                        if (!StringUtilities.isBlankOrNull(dateString)) {
                            date = Date.fromIso(dateString);
                        }
                        statement.bindDate(name, date);
                    }
                    return;

                // Any other extended type is rejected here, and the catch below wraps the
                // exception.
                default:
                    throw new UnsupportedException();
            }
        }
        catch (Exception e) {
            throw new RuntimeException("Error binding string field '" + name + "', value '" + getRightTrimmedStringValue() + "'", e);
        }
    }
    
    /**
     * We must check the query to see if this bind parameter is being compared with an empty string value:
     */
    protected boolean isBindParameterComparedToEmptyString(final String queryText, final String name) {
        // When cached SQL indexing is on, the regex result is memoized through StaticGlobalCache
        // under a thread-cached key made of the query text and the parameter name.
        if (PreparedStatementImpl.useCachedIndexSQL) {
            Callable <Boolean> callable = new Callable <Boolean> () {
                public Boolean call() throws Exception {
                    return privateCalcIsBindParamComparedToEmptyString(queryText, name);
                }
            };
            return StaticGlobalCache.getThreadCachedObject("StringFieldIsBoundToEmptyString", callable,
                                                        new Object[]{queryText, name}).booleanValue(); 
        } else {
            return privateCalcIsBindParamComparedToEmptyString(queryText, name);
        }
    }
    
    private boolean privateCalcIsBindParamComparedToEmptyString(final String queryText, final String name) {
        // attempt to match a pattern (regular  expression) where this name is followed by a comparison operator + string literal
        String patternStr = ":" + Pattern.quote(name) + "\\s*([<=>]*)\\s*'([^']*)'";
        Pattern pattern = Pattern.compile(patternStr);
        Matcher matcher = pattern.matcher(queryText);
        if(matcher.find()) {
            return true;
        }

        // Repeat the regular expression, a different order:
        patternStr = "\\'([^']*)'\\s*([<=>]*)\\s*:" + Pattern.quote(name) + "(?:$|[^\\w-])";
        pattern = Pattern.compile(patternStr);
        matcher = pattern.matcher(queryText);
        return matcher.find();
    }

    public AbstractSQLWrapper.BindingSnapshot getSnapshot(NullIndicator nullInd) {
        // A set null indicator produces a null snapshot before the type is looked at.
        if (nullInd != null && nullInd.isIndNull()) {
            return new AbstractSQLWrapper.BindingSnapshot(null);
        }
        switch (getMd().getSQLExtendedType()) {
            case DATE_TIME:
            case DATE:
                // blank dates are bound as null
                String dateTimeString = getStringDelimitedBySize();
                if (StringUtilities.isBlankOrNull(dateTimeString)) {
                    return new AbstractSQLWrapper.BindingSnapshot(null);
                }
        }
        return new AbstractSQLWrapper.BindingSnapshot(getRightTrimmedStringValue());
    }

    /**
     * Keeps the null indicator in step with the column: null text marks it null, and any other
     * text marks it OK. The text, possibly null, is then passed to setValue either way.
     */
    private void setFrom(NullIndicator nullInd, String string) {
        if (nullInd != null) {
            if (string == null) {
                nullInd.setIndNull();
            }
            else {
                nullInd.setIndOk();
            }
        }
        setValue(string);
    }

    public void setFrom(List<String> columnValues, int index, NullIndicator nullInd) {
        String string = null;
        
        switch (getMd().getSQLExtendedType()) {
            case NONE:
            case DATE:
                string = columnValues.get(index);
                break;
            case DATE_TIME:
                String columnValue = columnValues.get(index);
                // A null column stays null. A non-null DATE_TIME column gets ".000000" appended as
                // fractional seconds, which mirrors the 19-character cut made in bindInto.
                if (columnValue != null) {
                    // append a zero fractional-seconds part
                    string = columnValue.concat(".000000");
                }
                break;
            default:
                throw new UnsupportedException();
        }
        
        setFrom(nullInd, string);
    }

    public Unstringer createUnstringer() {
        return new UnstringerImpl(this);
    }

    public Stringer createStringer() {
        return new StringerImpl(this);
    }

    public boolean notEqualTo(SimpleStringField other) {
        return !equalTo(other);
    }

    public boolean notEqualTo(String other) {
        return StringFieldHelper.notEqualTo(this, other);
    }

    /**
     * Compares the two fields byte by byte.
     */
    public boolean equalTo(SimpleStringField other) {
        // Uses double dispatch: the other side's implementation compares its own byte buffer
        // against this field's buffer, so literals and fields both compare by bytes.
        return other.getFWImpl().equalToByteRepresentableString(this);
    }
    
    public boolean equalToByteRepresentableString(FWStringField other) {
        return BufferUtils.equalTo(getBytes(), other.getBytes());
    }

    public boolean equalTo(String other) {
        return StringFieldHelper.equalTo(this, other);
    }

    public boolean lessThan(SimpleStringField other) {
        return StringFieldHelper.lessThan(this, other.getFWImpl());
    }

    public boolean lessThan(String value) {
        return StringFieldHelper.lessThan(this, value);
    }

    public boolean greaterThan(SimpleStringField other) {
        return StringFieldHelper.greaterThan(this, other.getFWImpl());
    }

    public boolean greaterThan(String value) {
        return StringFieldHelper.greaterThan(this, value);
    }

    public boolean lessThanOrEqualTo(SimpleStringField other) {
        return StringFieldHelper.lessThanOrEqualTo(this, other.getFWImpl());
    }

    public boolean lessThanOrEqualTo(String value) {
        return StringFieldHelper.lessThanOrEqualTo(this, value);
    }

    public boolean greaterThanOrEqualTo(SimpleStringField other) {
        return StringFieldHelper.greaterThanOrEqualTo(this, other.getFWImpl());
    }

    public boolean greaterThanOrEqualTo(String value) {
        return StringFieldHelper.greaterThanOrEqualTo(this, value);
    }

    public Inspector createInspector() {
        return new InspectorImpl(this);
    }

    public SimpleNumberField toNumberValue() {
        return StringFieldHelper.toNumberValue(this);
    }

    /**
     * Returns itself, so that API-typed arguments can be unwrapped to the framework implementation
     * for byte comparisons.
     */
    public StringFieldImpl<S> getFWImpl() {
        return this;
    }

    @Override
    public void setToNumberFrom(Frame targetFrame, NumberFieldMD<?> targetMd) {
        // Hands the raw bytes, and this field, to the target number metadata, which performs the
        // conversion.
        targetMd.setValue(targetFrame, getBytes(), this);
    }

    public boolean equalTo(int other) {
        return StringFieldHelper.equalTo(this, other);
    }

    public boolean equalTo(SimpleNumberField other) {
        return StringFieldHelper.equalTo(this, other);
    }

    public void setFieldValueIntoFrame(Frame frame, StringFieldMD<?> md) {
        // When the two layouts are byte-compatible, the value object held in this frame is set
        // into the target frame directly. Otherwise the target metadata converts from the raw
        // bytes.
        if (getMd().isByteCompatibleWith(md)) {
            FieldValue<?,?> value = getFrame().getValue((FrameIndexedFieldMD) getMd()); 
            frame.setValue(md, value);
        }
        else {
            md.setValue(frame, getBytes());
        }
    }

    /**
     * ByteSeries comparisons delegate to the raw* comparisons instead of going through
     * StringFieldHelper.
     */
    public boolean greaterThan(ByteSeries other) {
        return rawGreaterThan(other);
    }

    public boolean greaterThanOrEqualTo(ByteSeries other) {
        return rawGreaterThanOrEqualTo(other);
    }

    public boolean lessThan(ByteSeries other) {
        return rawLessThan(other);
    }

    public boolean lessThanOrEqualTo(ByteSeries other) {
        return rawLessThanOrEqualTo(other);
    }
    
    /**
     * Builds a plain StringFieldImpl over the given metadata and frame.
     */
    public StringFieldImpl<S> newInstance(StringFieldMD<S> md, Frame frame) {
        return new StringFieldImpl<>(md, frame);
    }
}
