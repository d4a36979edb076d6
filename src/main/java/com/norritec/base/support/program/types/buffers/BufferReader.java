package com.norritec.base.support.program.types.buffers;

/**
 * Gives the characters of a field (or of a range of fields) as a series of buffers, one after the
 * other.
 */
public interface BufferReader {

    /**
     * The next buffer, or null when there is none left.
     */
    FieldValueBuffer next();
}
