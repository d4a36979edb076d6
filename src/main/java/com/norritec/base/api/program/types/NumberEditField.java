package com.norritec.base.api.program.types;

import com.norritec.base.api.program.md.NumberEditFieldMD;
import com.norritec.base.support.program.types.FWStringField;

/**
 * A numeric edited field (such as PIC Z(4)9.99-) of a record: numbers moved to it are shown
 * formatted by its picture.
 */
public interface NumberEditField extends SimpleStringField, FieldWithMD {

    @Override
    FWStringField getFWImpl();

    @Override
    NumberEditFieldMD<?> getMd();

    void setValue(SimpleNumberField value);

    void setValue(String value);
}
