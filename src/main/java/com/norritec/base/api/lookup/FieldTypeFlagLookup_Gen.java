package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Generated class for access to the lookup field:
 * FieldTypeFlag.
 *
 */
public class FieldTypeFlagLookup_Gen extends AbstractComponentLookup<FieldTypeFlagLookup> {

  /**
   * Field name. The field is referenced by programmers as ic:F1_BI_FLD_TYPE_FLG.
   */
  @Override
  public String fieldName() {
    // Padded to 30 characters: 18 name characters plus 12 trailing spaces.
    return "F1_BI_FLD_TYPE_FLG            ";
  }

  /**
   * <b>ic:F1_BI_FLD_TYPE_FLG</b> Extension <b>F1CP</b><br/>
   * Checks for a value view of: ic:F1_BI_FLD_TYPE_FLG == COMPUTED.
   * 
   */
  public boolean isComputed() {

    // Compares with the shared COMPUTED constant. If getLookup() returns null, this throws
    // NullPointerException.
    return this.getLookup().equals(FieldTypeFlagLookup.constants.COMPUTED);
  }

  /**
   * <b>ic:F1_BI_FLD_TYPE_FLG</b> Extension <b>F1PH</b><br/>
   * Checks for a value view of: ic:F1_BI_FLD_TYPE_FLG == PHYSICAL.
   * 
   */
  public boolean isPhysical() {

    return this.getLookup().equals(FieldTypeFlagLookup.constants.PHYSICAL);
  }
}
