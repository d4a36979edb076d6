package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Generated interface for access to the Lookup field: FileIntegrationStatus.
 *
 */
public interface FileIntegrationStatusLookup extends Lookup {

  /**
   * One shared instance serves every caller. Both fields are null until initialize() runs.
   */
  public static final Constants constants = new Constants();

  public static class Constants {

    /**
     * <b>ic:FILE_INT_STATUS_FLG</b> Extension <b>F1IN</b>
     * 
     */
    public FileIntegrationStatusLookup INACTIVE;

    /**
     * <b>ic:FILE_INT_STATUS_FLG</b> Extension <b>F1AC</b>
     * 
     */
    public FileIntegrationStatusLookup ACTIVE;

    /**
     * Assigns INACTIVE before ACTIVE, and neither depends on the other. The codes match
     * FileIntegrationRecordStatusLookup's, but the class argument differs.
     */
    public void initialize() {
      INACTIVE = LookupHelper.getLookupInstance(FileIntegrationStatusLookup.class, "F1IN");
      ACTIVE = LookupHelper.getLookupInstance(FileIntegrationStatusLookup.class, "F1AC");
    }
  }

  /**
   * Checks for a value view of: ic:FILE_INT_STATUS_FLG == INACTIVE.
   * 
   */
  public boolean isInactive();

  /**
   * Checks for a value view of: ic:FILE_INT_STATUS_FLG == ACTIVE.
   * 
   */
  public boolean isActive();
}
