package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Generated class for access to the lookup field:
 * FileIntegrationRecordStatus.
 *
 */
public class FileIntegrationRecordStatusLookup_Gen extends
    AbstractComponentLookup<FileIntegrationRecordStatusLookup> {

  /**
   * Field name. The field is referenced by programmers as ic:FILE_INT_REC_STATUS_FLG.
   */
  @Override
  public String fieldName() {
    // Padded to 30 characters: 23 name characters plus 7 trailing spaces.
    return "FILE_INT_REC_STATUS_FLG       ";
  }

  /**
   * <b>ic:FILE_INT_REC_STATUS_FLG</b> Extension <b>F1AC</b><br/>
   * Checks for a value view of: ic:FILE_INT_REC_STATUS_FLG == ACTIVE.
   * 
   */
  public boolean isActive() {

    // Compares with this interface's ACTIVE, not FileIntegrationStatusLookup's, although both use
    // F1AC.
    return this.getLookup().equals(FileIntegrationRecordStatusLookup.constants.ACTIVE);
  }

  /**
   * <b>ic:FILE_INT_REC_STATUS_FLG</b> Extension <b>F1IN</b><br/>
   * Checks for a value view of: ic:FILE_INT_REC_STATUS_FLG == INACTIVE.
   * 
   */
  public boolean isInactive() {

    return this.getLookup().equals(FileIntegrationRecordStatusLookup.constants.INACTIVE);
  }
}
