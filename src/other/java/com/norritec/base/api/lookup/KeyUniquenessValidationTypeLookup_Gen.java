/*
 * Implements the key-uniqueness validation lookup: fieldName gives the stored field name, and each
 * is* method tests this instance with equals against one constant from
 * KeyUniquenessValidationTypeLookup.constants.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class KeyUniquenessValidationTypeLookup_Gen extends AbstractRootLookup implements KeyUniquenessValidationTypeLookup {

    @Deprecated
    protected KeyUniquenessValidationTypeLookup getLookup() {
        return this;
    }

    /**
     * The returned name keeps its trailing space padding as part of the string.
     */
    public String fieldName() {
        return "KEY_VALIDATION_FLG            ";
    }


    public boolean isOnlineOnly() {
        return equals(KeyUniquenessValidationTypeLookup.constants.ONLINE_ONLY);
    }

    public boolean isAlways() {
        return equals(KeyUniquenessValidationTypeLookup.constants.ALWAYS);
    }

    public boolean isNever() {
        return equals(KeyUniquenessValidationTypeLookup.constants.NEVER);
    }

}
