package com.norritec.base.support.program.types.buffers;

import com.norritec.base.api.program.md.AbstractOffsetFrameIndexedFieldMD;
import com.norritec.base.support.program.types.Frame;

/**
 * Gives the buffers of a series of pieces of fields in a frame, one piece after the other: the
 * characters a field of a redefinition lies over.
 */
public class OffsetFrameIndexedFieldBufferReader implements BufferReader {

    private final Frame frame;

    private final AbstractOffsetFrameIndexedFieldMD[] pieces;

    private final boolean readOnly;

    private int next;

    private BufferReader current;

    public OffsetFrameIndexedFieldBufferReader(Frame frame, AbstractOffsetFrameIndexedFieldMD[] pieces, boolean readOnly) {
        this.frame = frame;
        this.pieces = pieces;
        this.readOnly = readOnly;
    }

    @Override
    public FieldValueBuffer next() {
        while (true) {
            if (current != null) {
                FieldValueBuffer buffer = current.next();
                if (buffer != null) {
                    return buffer;
                }
            }
            if (next >= pieces.length) {
                return null;
            }
            current = pieces[next++].getBufferReader(frame, readOnly);
        }
    }
}
