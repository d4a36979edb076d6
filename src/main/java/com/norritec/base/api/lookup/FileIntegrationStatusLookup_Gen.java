package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Generated class for access to the lookup field:
 * FileIntegrationStatus.
 *
 */
public class FileIntegrationStatusLookup_Gen extends AbstractComponentLookup<FileIntegrationStatusLookup> {

  /**
   * Field name. The field is referenced by programmers as ic:FILE_INT_STATUS_FLG.
   */
  @Override
  public String fieldName() {
    // Padded to 30 characters: 19 name characters plus 11 trailing spaces.
    return "FILE_INT_STATUS_FLG           ";
  }

  /**
   * <b>ic:FILE_INT_STATUS_FLG</b> Extension <b>F1IN</b><br/>
   * Checks for a value view of: ic:FILE_INT_STATUS_FLG == INACTIVE.
   * 
   */
  public boolean isInactive() {

    // Uses this interface's INACTIVE (F1IN). FileIntegrationRecordStatusLookup holds its own
    // constant for the same code.
    return this.getLookup().equals(FileIntegrationStatusLookup.constants.INACTIVE);
  }

  /**
   * <b>ic:FILE_INT_STATUS_FLG</b> Extension <b>F1AC</b><br/>
   * Checks for a value view of: ic:FILE_INT_STATUS_FLG == ACTIVE.
   * 
   */
  public boolean isActive() {

    return this.getLookup().equals(FileIntegrationStatusLookup.constants.ACTIVE);
  }
}
