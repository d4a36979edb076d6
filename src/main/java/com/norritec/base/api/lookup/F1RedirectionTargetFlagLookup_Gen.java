package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Generated class for access to the lookup field:
 * F1RedirectionTargetFlag.
 *
 */
public class F1RedirectionTargetFlagLookup_Gen extends
    AbstractComponentLookup<F1RedirectionTargetFlagLookup> {

  /**
   * Field name. The field is referenced by programmers as ic:F1_REDIRECTION_TARGET_FLG.
   */
  @Override
  public String fieldName() {
    // Padded to 30 characters: 25 name characters plus 5 trailing spaces.
    return "F1_REDIRECTION_TARGET_FLG     ";
  }

  /**
   * <b>ic:F1_REDIRECTION_TARGET_FLG</b> Extension <b>F1DS</b><br/>
   * Checks for a value view of: ic:F1_REDIRECTION_TARGET_FLG == DIGITAL_SELF_SERVICE.
   * 
   */
  public boolean isDigitalSelfService() {

    // The single value test for this field. False covers every value other than F1DS.
    return this.getLookup().equals(F1RedirectionTargetFlagLookup.constants.DIGITAL_SELF_SERVICE);
  }
}
