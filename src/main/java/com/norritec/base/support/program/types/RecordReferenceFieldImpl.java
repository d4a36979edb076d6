/*
 * A record field that holds a reference to another record, kept in its frame as a
 * RecordReferenceFieldValue, rather than text or a number. Reads and writes go through the frame
 * under the field's metadata. Every text search and replace method throws UnsupportedException
 * naming the field.
 */
package com.norritec.base.support.program.types;

import com.norritec.base.api.program.md.RecordReferenceFieldMD;
import com.norritec.base.api.program.types.Inspector;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.RecordReferenceField;
import com.norritec.base.api.program.types.SimpleStringField;
import com.norritec.base.support.program.UnsupportedException;
import com.norritec.base.support.program.types.values.RecordReferenceFieldValue;

/**
 * A pointer field of a record: it refers to another record, or to none.
 */
public class RecordReferenceFieldImpl extends AbstractStorageField<RecordReferenceFieldMD> implements RecordReferenceField {

    public RecordReferenceFieldImpl(RecordReferenceFieldMD md, Frame frame) {
        super(md, frame);
    }

    @Override
    public Record getValue() {
        RecordReferenceFieldValue value = (RecordReferenceFieldValue) getFrame().getValue(getMd());
        // A frame slot that was never set reads as null, which gives no record rather than an
        // error.
        return value == null ? null : value.getRecord();
    }

    @Override
    public void setValue(Record record) {
        // Each set stores a new wrapper in the frame, replacing the slot's previous value.
        getFrame().setValue(getMd(), new RecordReferenceFieldValue(record));
    }

    @Override
    public void setValue(RecordReferenceField other) {
        // Takes the record the other pointer holds, so both fields then give that same record.
        setValue(other.getValue());
    }

    @Override
    public RecordReferenceFieldImpl getFWImpl() {
        return this;
    }

    /**
     * A pointer holds no text to search.
     */
    @Override
    public int findIndexOf(SimpleStringField delimiter) {
        throw new UnsupportedException("A pointer field holds no text: " + getMd().getName());
    }

    @Override
    public int findIndexOf(SimpleStringField search, int offset, int length) {
        // Like the other text operations, this fails whatever the offset and length.
        throw new UnsupportedException("A pointer field holds no text: " + getMd().getName());
    }

    @Override
    public void replaceWith(SimpleStringField replace, int offset, int length) {
        throw new UnsupportedException("A pointer field holds no text: " + getMd().getName());
    }

    @Override
    public void replaceWith(SimpleStringField searchFor, SimpleStringField replace, int offset, int length,
            Inspector.ReplacingType replaceType) {
        throw new UnsupportedException("A pointer field holds no text: " + getMd().getName());
    }
}
