/*
 * Holds a COBOL text value of fixed byte length, written through the buffer's string writers and
 * read back at the field length.
 */
package com.norritec.base.support.cobol;

import com.norritec.shared.common.LoggedException;

public class CobolStringField extends CobolSimpleField {

    private static final String DEFAULT_VALUE = "";

    private String value;

    /**
     * Stays false unless the two-argument setValue sets it; the one-argument setValue leaves the
     * last setting in place.
     */
    private boolean truncatable;

    public CobolStringField(String name, int length) {
        super(name, length);
        setValue(DEFAULT_VALUE);
    }

    public CobolStringField(String data, String name, int length) {
        this(name, length);
        setValue(data);
    }

    /* (non-Javadoc)
     * @see com.norritec.base.support.cobol.CobolField#clear()
     */
    public void clear() {
        // A cleared value is reported as the default by getValue().
    	value = null;
    }

    public String getValue() {
        return value == null ? DEFAULT_VALUE : value;
    }

    public void setValue(String newValue) {
        value = newValue;
    }

    public void setValue(String newValue, boolean allowTruncationToCobol) {
        setValue(newValue);
        truncatable = allowTruncationToCobol;
    }

    /**
     * Unlike getValue, returns the raw value, so after clear it returns null instead of the empty
     * string.
     */
    public String getAsString() {
        return value;
    }

    public void writeBytes(CobolByteBuffer buffer) {
        // With truncation allowed the value goes through writeTruncatableString; otherwise a
        // LoggedException from writeString is rewrapped with this field's name.
        if(truncatable) {
            buffer.writeTruncatableString(value, getCobolFieldLength());
            return;
        }
        try {
            buffer.writeString(value, getCobolFieldLength());
        } catch (LoggedException e) {
            throw LoggedException.wrap("Unable to write to COBOL string field " + getCobolFieldName(), e);
        }
    }

    protected void readFrom(CobolByteBuffer buffer) {
        value = buffer.readRightTrimmedString(getCobolFieldLength());
    }

    /**
     * Same name and length with the default empty value and truncation off, whatever this instance
     * holds.
     */
    protected CobolField getEmptyInstance() {
        return new CobolStringField(getCobolFieldName(), getCobolFieldLength());
    }

    public Object getValueAsObject() {
        return getValue();
    }
}
