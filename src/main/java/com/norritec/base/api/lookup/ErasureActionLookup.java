/*
 * Declares a two-valued erasure action lookup whose shared Constants holder is filled by
 * initialize. The INACTIVATE code string is also used for INSERT in the DML statement type lookup,
 * where it is paired with a different class.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface ErasureActionLookup extends Lookup {
  public static final Constants constants = new Constants();
  
  public boolean isInactivate();

  public boolean isActivate();

  public static class Constants {
    public ErasureActionLookup INACTIVATE;

    public ErasureActionLookup ACTIVATE;


    public void initialize() {
      this.INACTIVATE = LookupHelper.getLookupInstance(
          ErasureActionLookup.class, "F1IN");

      this.ACTIVATE = LookupHelper.getLookupInstance(
          ErasureActionLookup.class, "F1AC");

    }
  }
}
