package com.norritec.base.api.program.types;

import com.norritec.base.api.program.md.FieldMetaData;
import com.norritec.base.api.program.md.InitializeType;

/**
 * A field described by metadata, whose value is kept in the frame of its record.
 */
public interface FieldWithMD extends Field {

    FieldMetaData<?> getMd();

    /**
     * Sets the field to the value its definition gives (spaces when there is none).
     */
    void initialize();

    void initialize(InitializeType type);

    /**
     * Sets every character of the field to the null character.
     */
    void initializeToNullBytes();
}
