package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Generated class for access to the lookup field:
 * FileIntegrationClassification.
 *
 */
public class FileIntegrationClassificationLookup_Gen extends
    AbstractComponentLookup<FileIntegrationClassificationLookup> {

  /**
   * Field name. The field is referenced by programmers as ic:FILE_INT_CLASS_FLG.
   */
  @Override
  public String fieldName() {
    // Padded to 30 characters: 18 name characters plus 12 trailing spaces.
    return "FILE_INT_CLASS_FLG            ";
  }

  /**
   * <b>ic:FILE_INT_CLASS_FLG</b> Extension <b>F1EX</b><br/>
   * Checks for a value view of: ic:FILE_INT_CLASS_FLG == EXTRACT.
   * 
   */
  public boolean isExtract() {

    // False for any value other than F1EX.
    return this.getLookup().equals(FileIntegrationClassificationLookup.constants.EXTRACT);
  }
}
