package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Generated class for access to the lookup field:
 * FileAdapter.
 *
 */
public class FileAdapterLookup_Gen extends AbstractComponentLookup<FileAdapterLookup> {

  /**
   * Field name. The field is referenced by programmers as ic:F1_FILEADAPTER_FLG.
   */
  @Override
  public String fieldName() {
    // Padded to 30 characters: 18 name characters plus 12 trailing spaces.
    return "F1_FILEADAPTER_FLG            ";
  }

  /**
   * <b>ic:F1_FILEADAPTER_FLG</b> Extension <b>FILE</b><br/>
   * Checks for a value view of: ic:F1_FILEADAPTER_FLG == NATIVE_FILE_SYSTEM.
   * 
   */
  public boolean isNativeFileSystem() {

    return this.getLookup().equals(FileAdapterLookup.constants.NATIVE_FILE_SYSTEM);
  }

  /**
   * <b>ic:F1_FILEADAPTER_FLG</b> Extension <b>OCI </b><br/>
   * Checks for a value view of: ic:F1_FILEADAPTER_FLG == OCI_FILE_SYSTEM.
   * 
   */
  public boolean isOciFileSystem() {

    // The constant was fetched with the code "OCI ", including its trailing space.
    return this.getLookup().equals(FileAdapterLookup.constants.OCI_FILE_SYSTEM);
  }
}
