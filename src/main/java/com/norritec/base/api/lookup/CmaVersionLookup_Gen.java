/*
 * Exposes the CMA version field name and one predicate that is true when the held value equals
 * CMA_VERSION_4.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class CmaVersionLookup_Gen extends AbstractComponentLookup<CmaVersionLookup> {
    public String fieldName() {
        return "F1_CMA_VERSION                ";
    }

    public boolean isCmaVersion4() {
        return getLookup().equals(CmaVersionLookup.constants.CMA_VERSION_4);
    }
}
