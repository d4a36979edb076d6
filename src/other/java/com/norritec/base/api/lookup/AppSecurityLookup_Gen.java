package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class AppSecurityLookup_Gen extends AbstractRootLookup implements AppSecurityLookup {

    /**
     * Field size of 4, that of the four-character codes such as F1SF.
     */
    private static final int FIELD_SIZE = 4;

    @Deprecated
    protected AppSecurityLookup getLookup() {
        return this;
    }

    /**
     * Padded to 30 characters: "F1_SE_APPSECURITY" is 17 characters plus 13 spaces.
     */
    @Override
    public String fieldName() {
        return "F1_SE_APPSECURITY             ";
    }

    /**
     * The only lookup here that overrides getFieldSize; the others keep the inherited size.
     */
    @Override
    public int getFieldSize() {
        return FIELD_SIZE;
    }

    /**
     * Returns true if the lookup value corresponds to False
     *
     */
    @Override
    public boolean isFalse() {
        return equals(constants.FALSE);
    }

    /**
     * Returns true if the lookup value corresponds to True
     *
     */
    @Override
    public boolean isTrue() {
        return equals(constants.TRUE);
    }

}
