/*
 * Holds the text field an UNSTRING splits; the field is stored as given and returned by getSource,
 * and no splitting happens here.
 */
package com.norritec.base.support.program.types;

import com.norritec.base.api.program.types.SimpleStringField;
import com.norritec.base.api.program.types.Unstringer;

/**
 * Splits a text field into fields (UNSTRING).
 */
public class UnstringerImpl implements Unstringer {

    private final SimpleStringField source;

    public UnstringerImpl(SimpleStringField source) {
        this.source = source;
    }

    public SimpleStringField getSource() {
        return source;
    }
}
