package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Generated interface for access to the Lookup field: FileIntegrationRecordStatus.
 *
 */
public interface FileIntegrationRecordStatusLookup extends
    Lookup {

  /**
   * One shared instance serves every caller. ACTIVE and INACTIVE are null until initialize() runs.
   */
  public static final Constants constants = new Constants();

  public static class Constants {

    /**
     * <b>ic:FILE_INT_REC_STATUS_FLG</b> Extension <b>F1AC</b>
     * 
     */
    public FileIntegrationRecordStatusLookup ACTIVE;

    /**
     * <b>ic:FILE_INT_REC_STATUS_FLG</b> Extension <b>F1IN</b>
     * 
     */
    public FileIntegrationRecordStatusLookup INACTIVE;

    /**
     * Uses the same codes as FileIntegrationStatusLookup, F1AC and F1IN. Here they are fetched for
     * this class and typed as this interface.
     */
    public void initialize() {
      ACTIVE = LookupHelper.getLookupInstance(FileIntegrationRecordStatusLookup.class, "F1AC");
      INACTIVE = LookupHelper.getLookupInstance(FileIntegrationRecordStatusLookup.class, "F1IN");
    }
  }

  /**
   * Checks for a value view of: ic:FILE_INT_REC_STATUS_FLG == ACTIVE.
   * 
   */
  public boolean isActive();

  /**
   * Checks for a value view of: ic:FILE_INT_REC_STATUS_FLG == INACTIVE.
   * 
   */
  public boolean isInactive();
}
