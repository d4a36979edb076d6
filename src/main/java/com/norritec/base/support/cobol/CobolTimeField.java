/*
 * Holds a Time in a fixed-length COBOL field, writing and reading it through the buffer's own time
 * conversion.
 */
package com.norritec.base.support.cobol;

import com.norritec.base.api.datatypes.Time;

@SuppressWarnings("serial")
public class CobolTimeField extends CobolASCIIStringBasedField<Time> {

    public CobolTimeField(String name, int length) {
        super(name, length);
    }

    public CobolTimeField(Time data, String name, int length) {
        this(name, length);
        setValue(data);
    }

    @Override
    public void writeBytes(CobolByteBuffer buffer) {
        buffer.writeTime(getValue());
    }

    @Override
    protected void readFrom(CobolByteBuffer buffer) {
        setValue(buffer.readTime());
    }

    @Override
    protected CobolField getEmptyInstance() {
        // Returns a blank copy with this field's name and length but no value.
        return new CobolTimeField(getCobolFieldName(), getCobolFieldLength());
    }
}
