package com.norritec.base.support.program.types;

import com.norritec.base.api.program.types.Inspector;
import com.norritec.base.api.program.types.SimpleStringField;
import com.norritec.base.support.program.types.buffers.BufferReader;

/**
 * The framework side of a field: its characters, as buffers, and the operations on them.
 */
public interface FWField {

    /**
     * The framework implementation of the field: the field itself.
     */
    FWField getFWImpl();

    /**
     * The buffers over the field's characters; writes through them change the field when they are
     * flushed.
     */
    BufferReader getBufferReader(boolean readOnly);

    /**
     * The buffers over the given range of the field's characters.
     */
    BufferReader getBufferReader(boolean readOnly, int offset, int length);

    /**
     * The number of characters of the field.
     */
    int getByteSize();

    /**
     * The (0-based) index of the first occurrence of the delimiter's characters; -1 when there is
     * none.
     */
    int findIndexOf(SimpleStringField delimiter);

    /**
     * The index of the first occurrence within the range; -1 when there is none.
     */
    int findIndexOf(SimpleStringField search, int offset, int length);

    /**
     * Sets each character of the range to the (one character) replacement.
     */
    void replaceWith(SimpleStringField replace, int offset, int length);

    /**
     * Replaces occurrences of the search characters within the range by the replacement.
     */
    void replaceWith(SimpleStringField searchFor, SimpleStringField replace, int offset, int length,
            Inspector.ReplacingType replaceType);
}
