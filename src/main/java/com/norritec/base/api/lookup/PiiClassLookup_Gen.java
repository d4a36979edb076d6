/*
 * Supplies the two PII-class checks by comparing getLookup() against PiiClassLookup.constants, and
 * names the padded flag column.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class PiiClassLookup_Gen extends AbstractComponentLookup<PiiClassLookup> {

  @Override
  public String fieldName() {
    return "PII_CLASS_FLG                 ";
  }

    public boolean isSupportsEncryption() {
        // A null getLookup() result throws NullPointerException here.
        return getLookup().equals(PiiClassLookup.constants.SUPPORTS_ENCRYPTION);
    }

    public boolean isMayContainPII() {
        return getLookup().equals(PiiClassLookup.constants.MAY_CONTAIN_P_I_I);
    }

}
