package com.norritec.base.support.program.types;

import com.norritec.base.api.program.types.Inspector;

/**
 * Counts and replaces characters of a field (INSPECT).
 */
public class InspectorImpl implements Inspector {

    private final FWField field;

    public InspectorImpl(FWField field) {
        this.field = field;
    }

    public FWField getField() {
        return field;
    }
}
