/*
 * Holds one Character and moves it between a CobolByteBuffer and a StringField. The constructor
 * rejects any width other than one, so every read and write handles exactly one char.
 */
package com.norritec.base.support.cobol;

import com.norritec.base.api.program.types.Literal;
import com.norritec.base.api.program.types.StringField;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Single-byte field.
 * 
 * @see CobolField
 */

public class CobolByteField extends CobolASCIIStringBasedField<Character> {

    private static final Logger logger = LoggerFactory.getLogger(CobolByteField.class);

    public CobolByteField(String name, int length) {
        super(name, length);
        // A width of 1 is required because readFrom, writeBytes and the StringField conversions
        // each move a single char.
        if (length != 1)
            throw LoggedException.raised(logger, "Byte field should be 1 byte wide");
    }

    @Override
    public void writeBytes(CobolByteBuffer buffer) {
        buffer.put(getValue().charValue());
    }

    @Override
    protected void readFrom(CobolByteBuffer data) {
        setValue(data.get());
    }

    @Override
    protected CobolField getEmptyInstance() {
        // The copy keeps the name and the fixed width of 1 but not the value, so containers that
        // copy their layout get empty children.
        return new CobolByteField(getCobolFieldName(), 1);
    }

    public void readFrom(StringField field) {
        char[] chars = field.getFWImpl().getBytes();
        Character value = Character.valueOf(chars[0]); // index 0 because the field is 1 byte wide
        setValue(value);

    }

    public void writeTo(StringField field) {
        Character value = getValue();
        // An unset value becomes a one-space string, so the target field still receives exactly
        // one character.
        if (value == null) {
            field.setValue(" ");
        } else {
            field.setValue(Literal.newByte(value.charValue()));
        }
    }
}
