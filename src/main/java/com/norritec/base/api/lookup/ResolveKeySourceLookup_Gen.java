/*
 * Tells whether the held key source value is the conversion or sync constant; each check calls
 * equals on getLookup(), which must therefore be non-null.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class ResolveKeySourceLookup_Gen extends AbstractComponentLookup<ResolveKeySourceLookup> {

  @Override
  public String fieldName() {
    return "F1_RESV_KEY_SRC_FLG           ";
  }

  public boolean isConversion() {
    return getLookup().equals(ResolveKeySourceLookup.constants.CONVERSION);
  }

  public boolean isSync() {
    return getLookup().equals(ResolveKeySourceLookup.constants.SYNC);
  }

}
