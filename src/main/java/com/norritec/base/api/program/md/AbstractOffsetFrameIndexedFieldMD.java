package com.norritec.base.api.program.md;

import com.norritec.base.support.program.types.Frame;
import com.norritec.base.support.program.types.buffers.BufferReader;

import javax.annotation.concurrent.Immutable;

/**
 * A piece of the characters of a record: a whole field, or a range of a field's characters. A
 * field that redefines others reads and writes its characters through the pieces of the fields it
 * lies over.
 */
@Immutable
public abstract class AbstractOffsetFrameIndexedFieldMD {

    private final FrameIndexedFieldMD<?> fieldMD;

    protected AbstractOffsetFrameIndexedFieldMD(FrameIndexedFieldMD<?> fieldMD) {
        this.fieldMD = fieldMD;
    }

    public FrameIndexedFieldMD<?> getFieldMD() {
        return fieldMD;
    }

    /**
     * The number of characters of the piece.
     */
    public abstract int getLength();

    /**
     * The buffers over the piece's characters in the frame.
     */
    public abstract BufferReader getBufferReader(Frame frame, boolean readOnly);

    /**
     * All the characters of a field.
     */
    @Immutable
    public static final class CompleteFrameIndexedFieldMD extends AbstractOffsetFrameIndexedFieldMD {

        public CompleteFrameIndexedFieldMD(FrameIndexedFieldMD<?> fieldMD) {
            super(fieldMD);
        }

        @Override
        public int getLength() {
            return getFieldMD().getByteSize();
        }

        @Override
        public BufferReader getBufferReader(Frame frame, boolean readOnly) {
            return getFieldMD().getBufferReader(frame, readOnly);
        }

        @Override
        public String toString() {
            return "Complete(" + getFieldMD().getName() + ")";
        }
    }

    /**
     * A range of the characters of a field.
     */
    @Immutable
    public static final class PartialFrameIndexedFieldMD extends AbstractOffsetFrameIndexedFieldMD {

        private final int offset;

        private final int length;

        public PartialFrameIndexedFieldMD(FrameIndexedFieldMD<?> fieldMD, int offset, int length) {
            super(fieldMD);
            this.offset = offset;
            this.length = length;
        }

        public int getOffset() {
            return offset;
        }

        @Override
        public int getLength() {
            return length;
        }

        @Override
        public BufferReader getBufferReader(Frame frame, boolean readOnly) {
            return getFieldMD().getBufferReader(frame, readOnly, offset, length);
        }

        @Override
        public String toString() {
            return "Partial(" + getFieldMD().getName() + ", " + offset + ", " + length + ")";
        }
    }
}
