package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Generated interface for access to the Lookup field: FileAdapter.
 *
 */
public interface FileAdapterLookup extends Lookup {

  /**
   * One shared instance serves every caller. Both fields are null until initialize() runs.
   */
  public static final Constants constants = new Constants();

  public static class Constants {

    /**
     * <b>ic:F1_FILEADAPTER_FLG</b> Extension <b>FILE</b>
     * 
     */
    public FileAdapterLookup NATIVE_FILE_SYSTEM;

    /**
     * <b>ic:F1_FILEADAPTER_FLG</b> Extension <b>OCI </b>
     * 
     */
    public FileAdapterLookup OCI_FILE_SYSTEM;

    public void initialize() {
      NATIVE_FILE_SYSTEM = LookupHelper.getLookupInstance(FileAdapterLookup.class, "FILE");
      // "OCI " keeps its trailing space to fill four characters. Without it, the code string would
      // differ.
      OCI_FILE_SYSTEM = LookupHelper.getLookupInstance(FileAdapterLookup.class, "OCI ");
    }
  }

  /**
   * Checks for a value view of: ic:F1_FILEADAPTER_FLG == NATIVE_FILE_SYSTEM.
   * 
   */
  public boolean isNativeFileSystem();

  /**
   * Checks for a value view of: ic:F1_FILEADAPTER_FLG == OCI_FILE_SYSTEM.
   * 
   */
  public boolean isOciFileSystem();
}
