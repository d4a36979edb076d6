package com.norritec.base.api.program.types;

import com.norritec.base.api.program.md.NumberFieldMD;
import com.norritec.base.support.program.types.AbstractStorageField;
import com.norritec.base.support.program.types.extensions.NumberFieldExtensionFactory;

/**
 * Gives the message number field of a message record as a field of a subsystem's message number
 * type, over the same value.
 */
public final class MessageNumberFieldHelper {

    private MessageNumberFieldHelper() {
    }

    @SuppressWarnings("unchecked")
    public static <F extends NumberField> F createSubsystemMessageNumberField(NumberField messageNumberField,
            Class<F> fieldClass) {
        NumberFieldMD<F> md = (NumberFieldMD<F>) messageNumberField.getMd();
        return NumberFieldExtensionFactory.getFactory(fieldClass).createInstance(md,
                ((AbstractStorageField<?>) messageNumberField.getFWImpl()).getFrame());
    }
}
