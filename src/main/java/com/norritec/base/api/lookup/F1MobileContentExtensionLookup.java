package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Generated interface for access to the Lookup field: F1MobileContentExtension.
 *
 */
public interface F1MobileContentExtensionLookup extends
    Lookup {

  /**
   * One shared instance serves every caller. Its three fields are null until initialize() assigns
   * them.
   */
  public static final Constants constants = new Constants();

  public static class Constants {

    /**
     * <b>ic:F1_MBL_CONT_EXTSN_FLG</b> Extension <b>F1AL</b>
     * 
     */
    public F1MobileContentExtensionLookup EXTENSION_ALLOWED;

    /**
     * <b>ic:F1_MBL_CONT_EXTSN_FLG</b> Extension <b>F1OV</b>
     * 
     */
    public F1MobileContentExtensionLookup OVERWRITABLE;

    /**
     * <b>ic:F1_MBL_CONT_EXTSN_FLG</b> Extension <b>F1NA</b>
     * 
     */
    public F1MobileContentExtensionLookup EXTENSION_NOT_ALLOWED;

    /**
     * Three codes give three constants: F1AL, F1OV and F1NA. OVERWRITABLE is neither the allowed
     * nor the not-allowed value, so an allowed-versus-not check has a third case to handle.
     */
    public void initialize() {
      EXTENSION_ALLOWED = LookupHelper.getLookupInstance(F1MobileContentExtensionLookup.class,
          "F1AL");
      OVERWRITABLE = LookupHelper.getLookupInstance(F1MobileContentExtensionLookup.class, "F1OV");
      EXTENSION_NOT_ALLOWED = LookupHelper.getLookupInstance(F1MobileContentExtensionLookup.class,
          "F1NA");
    }
  }

  /**
   * Checks for a value view of: ic:F1_MBL_CONT_EXTSN_FLG == EXTENSION_ALLOWED.
   * 
   */
  public boolean isExtensionAllowed();

  /**
   * Checks for a value view of: ic:F1_MBL_CONT_EXTSN_FLG == OVERWRITABLE.
   * 
   */
  public boolean isOverwritable();

  /**
   * Checks for a value view of: ic:F1_MBL_CONT_EXTSN_FLG == EXTENSION_NOT_ALLOWED.
   * 
   */
  public boolean isExtensionNotAllowed();
}
