package com.norritec.base.support.program.types.buffers;

import com.norritec.base.api.program.md.SingleFieldMD;
import com.norritec.base.support.program.types.Frame;

/**
 * Gives one buffer over the characters of a single field's value in a frame (or over a range of
 * them). Writes through the buffer set the field's value when it is flushed.
 */
public class SingleFieldBufferReader implements BufferReader {

    private FieldValueBuffer buffer;

    /**
     * @param frame the frame holding the value
     * @param md the field
     * @param readOnly whether the buffer is only read
     */
    public SingleFieldBufferReader(Frame frame, SingleFieldMD<?, ?> md, boolean readOnly) {
        this.buffer = new FieldValueBuffer(frame, md, readOnly);
    }

    /**
     * @param offset the index of the first character of the range
     * @param length the number of characters of the range
     */
    public SingleFieldBufferReader(Frame frame, SingleFieldMD<?, ?> md, boolean readOnly, int offset, int length) {
        this.buffer = new FieldValueBuffer(frame, md, offset, length, readOnly);
    }

    @Override
    public FieldValueBuffer next() {
        FieldValueBuffer result = buffer;
        buffer = null;
        return result;
    }
}
