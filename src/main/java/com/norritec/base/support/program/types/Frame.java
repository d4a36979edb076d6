package com.norritec.base.support.program.types;

import com.norritec.base.api.program.md.AbstractOffsetFrameIndexedFieldMD;
import com.norritec.base.api.program.md.FrameIndexedFieldMD;
import com.norritec.base.api.program.md.RecordMetaDataImpl;
import com.norritec.base.api.program.md.SingleFieldMD;
import com.norritec.base.support.program.types.buffers.BufferUtils;
import com.norritec.base.support.program.types.values.ArrayFieldValue;
import com.norritec.base.support.program.types.values.ByteRepresentableFieldValue;
import com.norritec.base.support.program.types.values.FieldValue;

/**
 * The values of the fields of a record, one slot for each field (its frame index). A new frame
 * holds spaces in every field. The fields of a redefinition keep no value of their own: their
 * value is read from and written to the characters of the fields they lie over.
 */
public final class Frame {

    private final RecordMetaDataImpl<?> md;

    private final FieldValue<?, ?>[] values;

    public Frame(RecordMetaDataImpl<?> md) {
        this.md = md;
        this.values = new FieldValue<?, ?>[md.getFrameSize()];
        md.initializeNewFrame(values);
    }

    private Frame(RecordMetaDataImpl<?> md, FieldValue<?, ?>[] values) {
        this.md = md;
        this.values = values;
    }

    /**
     * The metadata of the record the frame holds the values of.
     */
    public RecordMetaDataImpl<?> getMd() {
        return md;
    }

    /**
     * The value of the field.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public FieldValue<?, ?> getValue(FrameIndexedFieldMD<?> fieldMD) {
        AbstractOffsetFrameIndexedFieldMD[] pieces = md.getOffsetInfo(fieldMD.getFrameIndex());
        if (pieces != null) {
            return BufferUtils.readValue((SingleFieldMD) fieldMD, pieces, this);
        }
        return values[fieldMD.getFrameIndex()];
    }

    /**
     * Sets the value of the field.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public void setValue(FrameIndexedFieldMD<?> fieldMD, FieldValue<?, ?> value) {
        AbstractOffsetFrameIndexedFieldMD[] pieces = md.getOffsetInfo(fieldMD.getFrameIndex());
        if (pieces != null) {
            BufferUtils.writeValue((SingleFieldMD) fieldMD, (ByteRepresentableFieldValue) value, pieces, this);
            return;
        }
        values[fieldMD.getFrameIndex()] = value;
    }

    /**
     * A frame with the same values; the rows of arrays are copied too, so changes to either frame
     * leave the other as it was.
     */
    public Frame copy() {
        FieldValue<?, ?>[] copied = values.clone();
        for (int i = 0; i < copied.length; i++) {
            if (copied[i] instanceof ArrayFieldValue) {
                copied[i] = ((ArrayFieldValue<?>) copied[i]).copy();
            }
        }
        return new Frame(md, copied);
    }
}
