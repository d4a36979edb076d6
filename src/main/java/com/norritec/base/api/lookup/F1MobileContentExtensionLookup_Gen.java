package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Generated class for access to the lookup field:
 * F1MobileContentExtension.
 *
 */
public class F1MobileContentExtensionLookup_Gen extends
    AbstractComponentLookup<F1MobileContentExtensionLookup> {

  /**
   * Field name. The field is referenced by programmers as ic:F1_MBL_CONT_EXTSN_FLG.
   */
  @Override
  public String fieldName() {
    // Padded to 30 characters: 21 name characters plus 9 trailing spaces. Trimming changes the
    // name returned.
    return "F1_MBL_CONT_EXTSN_FLG         ";
  }

  /**
   * <b>ic:F1_MBL_CONT_EXTSN_FLG</b> Extension <b>F1AL</b><br/>
   * Checks for a value view of: ic:F1_MBL_CONT_EXTSN_FLG == EXTENSION_ALLOWED.
   * 
   */
  public boolean isExtensionAllowed() {

    return this.getLookup().equals(F1MobileContentExtensionLookup.constants.EXTENSION_ALLOWED);
  }

  /**
   * <b>ic:F1_MBL_CONT_EXTSN_FLG</b> Extension <b>F1OV</b><br/>
   * Checks for a value view of: ic:F1_MBL_CONT_EXTSN_FLG == OVERWRITABLE.
   * 
   */
  public boolean isOverwritable() {

    return this.getLookup().equals(F1MobileContentExtensionLookup.constants.OVERWRITABLE);
  }

  /**
   * <b>ic:F1_MBL_CONT_EXTSN_FLG</b> Extension <b>F1NA</b><br/>
   * Checks for a value view of: ic:F1_MBL_CONT_EXTSN_FLG == EXTENSION_NOT_ALLOWED.
   * 
   */
  public boolean isExtensionNotAllowed() {

    // Three values exist, so a false result here does not by itself mean extension is allowed.
    return this.getLookup().equals(F1MobileContentExtensionLookup.constants.EXTENSION_NOT_ALLOWED);
  }
}
