/*
 * Reports the erasure action field name and tests the held value against the two shared action
 * constants using equals.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class ErasureActionLookup_Gen extends
    AbstractComponentLookup<ErasureActionLookup> {

  public String fieldName() {
    return "F1_ERASURE_ACTION             ";
  }

  public boolean isInactivate() {
    return getLookup().equals(ErasureActionLookup.constants.INACTIVATE);
  }

  public boolean isActivate() {
    return getLookup().equals(ErasureActionLookup.constants.ACTIVATE);
  }

}
