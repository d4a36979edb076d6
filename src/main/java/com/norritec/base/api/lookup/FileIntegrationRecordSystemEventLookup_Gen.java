package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Generated class for access to the lookup field:
 * FileIntegrationRecordSystemEvent.
 *
 */
public class FileIntegrationRecordSystemEventLookup_Gen extends
    AbstractComponentLookup<FileIntegrationRecordSystemEventLookup> {

  /**
   * Field name. The field is referenced by programmers as ic:FILE_INT_REC_SEVT_FLG.
   */
  @Override
  public String fieldName() {
    // Padded to 30 characters: 21 name characters plus 9 trailing spaces.
    return "FILE_INT_REC_SEVT_FLG         ";
  }

  /**
   * <b>ic:FILE_INT_REC_SEVT_FLG</b> Extension <b>F1FR</b><br/>
   * Checks for a value view of: ic:FILE_INT_REC_SEVT_FLG == EXTRACT_RECORD.
   * 
   */
  public boolean isExtractRecord() {

    // False for every value other than F1FR. Call this only after the constant has been assigned.
    return this.getLookup()
        .equals(FileIntegrationRecordSystemEventLookup.constants.EXTRACT_RECORD);
  }
}
