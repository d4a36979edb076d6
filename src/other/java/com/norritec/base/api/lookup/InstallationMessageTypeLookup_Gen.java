package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Business Component Generated Lookup class InstallationMessageTypeLookup_Gen.
 */
public class InstallationMessageTypeLookup_Gen extends AbstractRootLookup implements InstallationMessageTypeLookup {
  
  @Deprecated
  protected InstallationMessageTypeLookup getLookup() {
    // Deprecated; returns this object.
    return this;
  }
  
  /**
   * Return the field type that utilizes this Lookup.
   */
  public String fieldName() {
    // Padded with trailing blanks to 30 characters.
    return "INST_MSG_TYPE_FLG             ";
  }
  
  /**
   * Returns true if this instance is equal to InstallationMessageTypeLookup.Constants.COMPANY_TITLE_FOR_REPORT.
   * 
   */
  public boolean isCompanyTitleForReport() {
    // The only check defined here; it is false until the constant is initialized.
    return this.equals(InstallationMessageTypeLookup.constants.COMPANY_TITLE_FOR_REPORT);
  }

}
