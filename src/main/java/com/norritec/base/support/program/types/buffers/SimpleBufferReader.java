package com.norritec.base.support.program.types.buffers;

/**
 * Gives the buffers it was made with, in order.
 */
public class SimpleBufferReader implements BufferReader {

    private final FieldValueBuffer[] buffers;

    private int next;

    public SimpleBufferReader(FieldValueBuffer[] buffers) {
        this.buffers = buffers;
    }

    @Override
    public FieldValueBuffer next() {
        return next < buffers.length ? buffers[next++] : null;
    }
}
