package com.norritec.base.support.program.types.values;

import com.norritec.base.api.program.md.FieldMetaData;
import com.norritec.base.api.program.md.InstanceToStringContext;

/**
 * The value of a field, as a frame holds it.
 *
 * @param <V> the type of the value
 * @param <M> the type of the metadata of the fields that hold such values
 */
public interface FieldValue<V, M extends FieldMetaData> {

    /**
     * The value, for a field of the metadata.
     */
    V getValue(M md);

    /**
     * Appends the description of the value.
     */
    void toString(StringBuilder builder, InstanceToStringContext context, FieldMetaData md);
}
