package com.norritec.base.support.program.types;

import com.norritec.base.api.program.types.ArraySearch;
import com.norritec.base.api.program.types.Record;

/**
 * Looks through the rows of an array (SEARCH).
 *
 * @param <R> the type of the rows
 */
public class ArraySearchImpl<R extends Record> implements ArraySearch {

    private final ArrayFieldImpl<R> array;

    public ArraySearchImpl(ArrayFieldImpl<R> array) {
        this.array = array;
    }

    public ArrayFieldImpl<R> getArray() {
        return array;
    }
}
