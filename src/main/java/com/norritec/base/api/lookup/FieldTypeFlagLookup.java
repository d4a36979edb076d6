package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Generated interface for access to the Lookup field: FieldTypeFlag.
 *
 */
public interface FieldTypeFlagLookup extends Lookup {

  /**
   * One shared instance serves every caller. COMPUTED and PHYSICAL are null until initialize()
   * runs.
   */
  public static final Constants constants = new Constants();

  public static class Constants {

    /**
     * <b>ic:F1_BI_FLD_TYPE_FLG</b> Extension <b>F1CP</b>
     * 
     */
    public FieldTypeFlagLookup COMPUTED;

    /**
     * <b>ic:F1_BI_FLD_TYPE_FLG</b> Extension <b>F1PH</b>
     * 
     */
    public FieldTypeFlagLookup PHYSICAL;

    /**
     * F1CP and F1PH are the only codes defined. A new value needs a field above, a line here and a
     * test in the interface.
     */
    public void initialize() {
      COMPUTED = LookupHelper.getLookupInstance(FieldTypeFlagLookup.class, "F1CP");
      PHYSICAL = LookupHelper.getLookupInstance(FieldTypeFlagLookup.class, "F1PH");
    }
  }

  /**
   * Checks for a value view of: ic:F1_BI_FLD_TYPE_FLG == COMPUTED.
   * 
   */
  public boolean isComputed();

  /**
   * Checks for a value view of: ic:F1_BI_FLD_TYPE_FLG == PHYSICAL.
   * 
   */
  public boolean isPhysical();
}
