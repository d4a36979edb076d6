package com.norritec.base.api.program.types;

import com.norritec.base.support.program.types.ArrayFieldImpl;

/**
 * An array (OCCURS) of records.
 *
 * @param <R> the type of the rows
 */
public interface ArrayField<R extends Record> extends FieldWithMD {

    @Override
    ArrayFieldImpl<R> getFWImpl();

    /**
     * The row at the (1-based) index.
     */
    R get(int oneBasedIndex);

    R get(SimpleNumberField oneBasedIndexField);

    /**
     * The number of rows used so far.
     */
    int getInitializedSize();

    /**
     * Whether the row at the (1-based) index was used.
     */
    boolean isInitialized(SimpleNumberField oneBasedIndexField);

    /**
     * The number of rows: the capacity, or the rows used so far for an unlimited array.
     */
    int getSize();

    /**
     * Starts a search of the rows (SEARCH).
     */
    ArraySearch search();
}
