package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Generated interface for access to the Lookup field: FileIntegrationClassification.
 *
 */
public interface FileIntegrationClassificationLookup extends
    Lookup {

  /**
   * One shared instance serves every caller. EXTRACT is null until initialize() runs.
   */
  public static final Constants constants = new Constants();

  public static class Constants {

    /**
     * <b>ic:FILE_INT_CLASS_FLG</b> Extension <b>F1EX</b>
     * 
     */
    public FileIntegrationClassificationLookup EXTRACT;

    /**
     * F1EX is the only code defined for this field.
     */
    public void initialize() {
      EXTRACT = LookupHelper.getLookupInstance(FileIntegrationClassificationLookup.class, "F1EX");
    }
  }

  /**
   * Checks for a value view of: ic:FILE_INT_CLASS_FLG == EXTRACT.
   * 
   */
  public boolean isExtract();
}
