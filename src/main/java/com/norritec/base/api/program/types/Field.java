package com.norritec.base.api.program.types;

import com.norritec.base.support.program.types.FWField;

/**
 * A field of a program: a record, a single field, a literal or a part of another field.
 */
public interface Field {

    /**
     * The framework implementation of the field.
     */
    FWField getFWImpl();
}
