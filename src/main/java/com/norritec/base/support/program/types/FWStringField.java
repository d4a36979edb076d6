package com.norritec.base.support.program.types;

import com.norritec.base.api.program.md.NumberFieldMD;
import com.norritec.base.api.program.md.StringFieldMD;
import com.norritec.base.api.program.types.SimpleStringField;

/**
 * The framework side of a field read as text.
 */
public interface FWStringField extends FWSingleField, SimpleStringField {

    /**
     * Whether the other field has the same characters (trailing blanks aside).
     */
    boolean equalToByteRepresentableString(FWStringField other);

    /**
     * Sets the string field of the frame to this field's text.
     */
    void setFieldValueIntoFrame(Frame frame, StringFieldMD<?> md);

    /**
     * Sets the number field of the frame to the number this field's digits make.
     */
    void setToNumberFrom(Frame targetFrame, NumberFieldMD<?> targetMd);
}
