package com.norritec.base.api.program.types;

import com.norritec.base.api.program.md.RecordMetaData;
import com.norritec.base.support.program.types.RecordImpl;

/**
 * A record (a COBOL group): the fields its type declares, and the operations on its characters as
 * a whole.
 */
public interface Record extends FieldWithMD {

    @Override
    RecordImpl<?> getFWImpl();

    @Override
    RecordMetaData<?> getMd();

    /**
     * The number of characters of the record.
     */
    int getLength();

    /**
     * Sets the record's characters to those of the other record of the same type.
     */
    void setValue(Record record);

    /**
     * Sets the characters of this field to those of the other, filled up with spaces or cut.
     */
    void setRaw(Field field);

    /**
     * Moves the fields of this record to the fields of the same names in the other.
     */
    void moveCorresponding(Record other);

    <TT extends Record, T extends TT> void moveCorresponding(Class<? extends Record> sourceClass, T other,
            Class<TT> targetClass);

    AssignableStringField rawSubpart(int oneBasedStart);

    AssignableStringField rawSubpart(int oneBasedStart, int length);

    AssignableStringField rawSubpart(SimpleNumberField oneBasedStart);

    AssignableStringField rawSubpart(SimpleNumberField oneBasedStart, SimpleNumberField length);

    AssignableStringField rawSubpart(SimpleNumberField oneBasedStart, int length);

    AssignableStringField rawSubpart(int oneBasedStart, SimpleNumberField length);

    Stringer createRawStringer();

    Unstringer rawCreateUnstringer();

    Inspector createRawInspector();
}
