package com.norritec.base.support.program.types;

import com.norritec.base.api.program.types.Unstringer;

/**
 * Splits the characters of a record into fields (UNSTRING of a group).
 */
public class RawUnstringerImpl implements Unstringer {

    private final RecordImpl<?> source;

    public RawUnstringerImpl(RecordImpl<?> source) {
        this.source = source;
    }

    public RecordImpl<?> getSource() {
        return source;
    }
}
