package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Generated class for access to the lookup field: F1MdtThemeFlg.
 *
 */
public class F1MdtThemeFlgLookup_Gen extends AbstractComponentLookup<F1MdtThemeFlgLookup> {

  /**
   * Field name. The field is referenced by programmers as ic:F1_MDT_THEME_FLG.
   */
  @Override
  public String fieldName() {
    // The name is padded with trailing spaces to 30 characters (16 name characters plus 14
    // spaces). Trimming it changes the value returned.
    return "F1_MDT_THEME_FLG              ";
  }

  /**
   * Checks for a value view of: ic:F1_MDT_THEME_FLG == MDT_THEME_F.
   * 
   */
  public boolean isMdtThemeF() {

    // Compares the current value with the shared constant, so Constants.initialize() must have run
    // first. If getLookup() returns null, this throws NullPointerException.
    return this.getLookup().equals(F1MdtThemeFlgLookup.constants.MDT_THEME_F);
  }

  /**
   * Checks for a value view of: ic:F1_MDT_THEME_FLG == MDT_THEME_E.
   * 
   */
  public boolean isMdtThemeE() {

    return this.getLookup().equals(F1MdtThemeFlgLookup.constants.MDT_THEME_E);
  }

  /**
   * Checks for a value view of: ic:F1_MDT_THEME_FLG == MDT_THEME_D.
   * 
   */
  public boolean isMdtThemeD() {

    return this.getLookup().equals(F1MdtThemeFlgLookup.constants.MDT_THEME_D);
  }

  /**
   * Checks for a value view of: ic:F1_MDT_THEME_FLG == MDT_THEME_A.
   * 
   */
  public boolean isMdtThemeA() {

    // The tests are ordered F, E, D, then A to C. Each one stands alone, so the order carries no
    // meaning.
    return this.getLookup().equals(F1MdtThemeFlgLookup.constants.MDT_THEME_A);
  }

  /**
   * Checks for a value view of: ic:F1_MDT_THEME_FLG == MDT_THEME_B.
   * 
   */
  public boolean isMdtThemeB() {

    return this.getLookup().equals(F1MdtThemeFlgLookup.constants.MDT_THEME_B);
  }

  /**
   * Checks for a value view of: ic:F1_MDT_THEME_FLG == MDT_THEME_C.
   * 
   */
  public boolean isMdtThemeC() {

    return this.getLookup().equals(F1MdtThemeFlgLookup.constants.MDT_THEME_C);
  }
}
