package com.norritec.base.api.program.types;

/**
 * A pointer field: it refers to a record, or to none.
 */
public interface RecordReferenceField extends FieldWithMD {

    /**
     * The record referred to; null for none.
     */
    Record getValue();

    void setValue(Record record);

    /**
     * Refers to the record the other pointer refers to.
     */
    void setValue(RecordReferenceField other);
}
