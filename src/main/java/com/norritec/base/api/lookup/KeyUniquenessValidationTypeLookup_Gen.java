/*
 * Tells which validation setting a component's lookup holds: each isX method reads the current
 * value through the inherited getLookup and compares it with one shared constant from
 * KeyUniquenessValidationTypeLookup.constants.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class KeyUniquenessValidationTypeLookup_Gen extends AbstractComponentLookup<KeyUniquenessValidationTypeLookup> {

    /* Field name, padded with trailing spaces. */
    private final static String FIELD_NAME = "KEY_VALIDATION_FLG            ";

    /**
     * Returns the padded name unchanged, trailing spaces included.
     */
    @Override
    public String fieldName() {
        return FIELD_NAME;
    }

    public boolean isNever() {
        return getLookup().equals(KeyUniquenessValidationTypeLookup.constants.NEVER);
    }

    public boolean isAlways() {
        return getLookup().equals(KeyUniquenessValidationTypeLookup.constants.ALWAYS);
    }

    public boolean isOnlineOnly() {
        return getLookup().equals(KeyUniquenessValidationTypeLookup.constants.ONLINE_ONLY);
    }
}
