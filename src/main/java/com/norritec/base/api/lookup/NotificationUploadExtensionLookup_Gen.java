package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Concrete lookup for the upload extension field. The checks use equals against
 * NotificationUploadExtensionLookup.constants.
 */
public class NotificationUploadExtensionLookup_Gen extends AbstractComponentLookup<NotificationUploadExtensionLookup> {

  /**
   *  
   * @return name of the database field for this component lookup
   */
  @Override
  public String fieldName() {
    return "NT_UP_EXTSN_FLG               ";
  }

  
  /**
   *  Return <code>true</code> is the value of the lookup is "No Extension"
   *  @return true if the value of the lookup is the "No Extension".
   */ 
  public boolean isNoExtension() {
    // True only for the code "NONE". It does not test for an empty or missing value.
    return getLookup().equals(NotificationUploadExtensionLookup.constants.NO_EXTENSION);
  }

  /**
   *  Return <code>true</code> is the value of the lookup is "Sample Extension Record"
   *  @return true if the value of the lookup is the "Sample Extension Record".
   */ 
  public boolean isSampleExtensionRecord() {
    return getLookup().equals(NotificationUploadExtensionLookup.constants.SAMPLE_EXTENSION_RECORD);
  }

  /**
   *  Return <code>true</code> is the value of the lookup is "QA Sample"
   *  @return true if the value of the lookup is the "QA Sample".
   */ 
  public boolean isQaSample() {
    return getLookup().equals(NotificationUploadExtensionLookup.constants.QA_SAMPLE);
  }

}
