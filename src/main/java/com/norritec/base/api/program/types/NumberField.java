/*
 * Declares the writable number field of a record: it adds setting, zeroing and metadata to the
 * read-only number operations, and it can be bound as an SQL host variable.
 */
package com.norritec.base.api.program.types;

import com.norritec.base.api.program.sql.SQLBindableType;
import com.norritec.base.api.program.md.NumberFieldMD;
import com.norritec.base.support.program.types.FWNumberField;

import java.math.BigDecimal;

/**
 * A number field (PIC 9) of a record.
 */
public interface NumberField extends SimpleNumberField, FieldWithMD, SQLBindableType {

    @Override
    FWNumberField getFWImpl();

    @Override
    NumberFieldMD<?> getMd();

    void setValue(SimpleNumberField value);

    void setValue(long value);

    void setValue(BigDecimal value);

    void setToZero();
}
