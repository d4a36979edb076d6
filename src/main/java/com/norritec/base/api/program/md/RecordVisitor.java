package com.norritec.base.api.program.md;

import com.norritec.base.api.program.types.NumberEditField;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.StringField;

/**
 * Walks the metadata of a record: each field's metadata calls the visit method of its kind. By
 * default a record visits its fields in order and an array the record of its rows; the visits of
 * single fields do nothing.
 */
public abstract class RecordVisitor {

    public <R extends Record> void visitRecord(RecordMetaData<? extends R> recordMD) {
        for (FieldMetaData<?> each : recordMD.getFieldMDs()) {
            each.accept(this);
        }
    }

    public <R extends Record> void visitArray(ArrayMD<? extends R> arrayMD) {
        arrayMD.getChildMD().accept(this);
    }

    public <F extends StringField> void visitStringField(StringFieldMD<F> stringFieldMD) {
    }

    public <F extends NumberField> void visitNumberField(NumberFieldMD<F> numberFieldMD) {
    }

    public <F extends NumberEditField> void visitNumberEditField(NumberEditFieldMD<F> numberEditFieldMD) {
    }

    public void visitRecordReference(RecordReferenceFieldMD recordRefMD) {
    }
}
