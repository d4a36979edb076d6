package com.norritec.base.support.program.types;

import com.norritec.base.api.program.md.StringFieldMD;
import com.norritec.base.api.program.types.SimpleNumberField;

import java.math.BigDecimal;

/**
 * The framework side of a field read as a number.
 */
public interface FWNumberField extends FWSingleField, SimpleNumberField {

    /**
     * The number; zero when the field holds spaces.
     */
    BigDecimal getValueFromSpace();

    /**
     * Whether the number is stored in binary (so its characters are never spaces).
     */
    boolean isStoredAsComp();

    /**
     * Whether the field's characters are all spaces.
     */
    boolean rawIsSpaces();

    /**
     * Sets the string field of the frame to this number's digits.
     */
    void setToStringFrom(Frame frame, StringFieldMD<?> md);
}
