package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Generated interface for access to the Lookup field: FileIntegrationRecordSystemEvent.
 *
 */
public interface FileIntegrationRecordSystemEventLookup extends
    Lookup {

  /**
   * One shared instance serves every caller. EXTRACT_RECORD is null until initialize() runs.
   */
  public static final Constants constants = new Constants();

  public static class Constants {

    /**
     * <b>ic:FILE_INT_REC_SEVT_FLG</b> Extension <b>F1FR</b>
     * 
     */
    public FileIntegrationRecordSystemEventLookup EXTRACT_RECORD;

    /**
     * F1FR is the only code defined for this field.
     */
    public void initialize() {
      EXTRACT_RECORD = LookupHelper.getLookupInstance(FileIntegrationRecordSystemEventLookup.class,
          "F1FR");
    }
  }

  /**
   * Checks for a value view of: ic:FILE_INT_REC_SEVT_FLG == EXTRACT_RECORD.
   * 
   */
  public boolean isExtractRecord();
}
