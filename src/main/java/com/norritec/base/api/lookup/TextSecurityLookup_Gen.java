package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * @generated
 */
public class TextSecurityLookup_Gen extends AbstractComponentLookup<TextSecurityLookup> {

    public String fieldName() {
        return "TEXT_SECURITY_FLG             ";
    }

    public boolean isEncrypt() {
        return getLookup().equals(TextSecurityLookup.constants.ENCRYPT);
    }
}
