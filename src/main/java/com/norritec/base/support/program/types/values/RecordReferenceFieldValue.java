/*
 * Holds the record a pointer field refers to, fixed at construction, and hands it back from both
 * getters regardless of the metadata passed in.
 */
package com.norritec.base.support.program.types.values;

import com.norritec.base.api.program.md.FieldMetaData;
import com.norritec.base.api.program.md.InstanceToStringContext;
import com.norritec.base.api.program.md.RecordReferenceFieldMD;
import com.norritec.base.api.program.types.Record;

/**
 * The value of a pointer field: the record it refers to, or null.
 */
public class RecordReferenceFieldValue implements FieldValue<Record, RecordReferenceFieldMD> {

    /**
     * Final, so pointing the field elsewhere takes a new instance.
     */
    private final Record record;

    public RecordReferenceFieldValue(Record record) {
        this.record = record;
    }

    public Record getRecord() {
        return record;
    }

    @Override
    public Record getValue(RecordReferenceFieldMD md) {
        return record;
    }

    @Override
    public void toString(StringBuilder builder, InstanceToStringContext context, FieldMetaData md) {
        builder.append("RecordReferenceFieldValue(");
        // Only the class name is appended, so describing the value never walks into the referenced
        // record's own fields.
        builder.append(record == null ? "null" : record.getClass().getName());
        builder.append(")");
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Passing null metadata is harmless because the method above never reads it.
        toString(builder, new InstanceToStringContext(), null);
        return builder.toString();
    }
}
