/*
 * Declares a record's writable text field, described by its metadata and bindable as an SQL host
 * variable.
 */
package com.norritec.base.api.program.types;

import com.norritec.base.api.program.sql.SQLBindableType;
import com.norritec.base.api.program.md.StringFieldMD;
import com.norritec.base.support.program.types.FWStringField;

/**
 * A string field (PIC X) of a record.
 */
public interface StringField extends AssignableStringField, FieldWithMD, SQLBindableType {

    @Override
    FWStringField getFWImpl();

    @Override
    StringFieldMD<?> getMd();
}
