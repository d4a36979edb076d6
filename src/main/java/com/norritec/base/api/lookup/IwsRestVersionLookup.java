package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface IwsRestVersionLookup extends Lookup {
  /** Constants for types of lookup value objects. */
  public static final Constants constants = new Constants();

  /** @return true if the object is a V20 Otherwise, return false. */
  public boolean isV20();

  /** @return true if the object is a V10 Otherwise, return false. */
  public boolean isV10();

  public static class Constants {
    public IwsRestVersionLookup V_2_0;

    public IwsRestVersionLookup V_1_0;

    /**
     * Both fields are null until this is called.
     */
    public void initialize() {
      // V_2_0 maps to code "F120" and V_1_0 to "F110"; the matching checks are named isV20 and
      // isV10.
      V_2_0 = LookupHelper.getLookupInstance(IwsRestVersionLookup.class, "F120");
      V_1_0 = LookupHelper.getLookupInstance(IwsRestVersionLookup.class, "F110");
    }
  }
}
