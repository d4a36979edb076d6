package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Generated interface for access to the Lookup field: F1RedirectionTargetFlag.
 *
 */
public interface F1RedirectionTargetFlagLookup extends Lookup {

  /**
   * One shared instance serves every caller. DIGITAL_SELF_SERVICE stays null until initialize()
   * runs.
   */
  public static final Constants constants = new Constants();

  public static class Constants {

    /**
     * <b>ic:F1_REDIRECTION_TARGET_FLG</b> Extension <b>F1DS</b>
     * 
     */
    public F1RedirectionTargetFlagLookup DIGITAL_SELF_SERVICE;

    /**
     * F1DS is the only code defined, so isDigitalSelfService() is the sole value test here.
     */
    public void initialize() {
      DIGITAL_SELF_SERVICE = LookupHelper.getLookupInstance(F1RedirectionTargetFlagLookup.class,
          "F1DS");
    }
  }

  /**
   * Checks for a value view of: ic:F1_REDIRECTION_TARGET_FLG == DIGITAL_SELF_SERVICE.
   * 
   */
  public boolean isDigitalSelfService();
}
