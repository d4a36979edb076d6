package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Generated interface for access to the Lookup field: F1MessageClass.
 *
 */
public interface F1MessageClassLookup extends Lookup {

  /**
   * One shared instance serves every caller. Its fields stay null until initialize() assigns them.
   */
  public static final Constants constants = new Constants();

  public static class Constants {

    /**
     * <b>ic:F1_MSG_CLASS_FLG</b> Extension <b>F1FD</b>
     * 
     */
    public F1MessageClassLookup MESSAGE_FROM_DEVICE;

    /**
     * <b>ic:F1_MSG_CLASS_FLG</b> Extension <b>F1TD</b>
     * 
     */
    public F1MessageClassLookup MESSAGE_TO_DEVICE;

    /**
     * Each field is fetched by this interface's class plus a four-character code, F1FD or F1TD.
     */
    public void initialize() {
      MESSAGE_FROM_DEVICE = LookupHelper.getLookupInstance(F1MessageClassLookup.class, "F1FD");
      MESSAGE_TO_DEVICE = LookupHelper.getLookupInstance(F1MessageClassLookup.class, "F1TD");
    }
  }

  /**
   * Checks for a value view of: ic:F1_MSG_CLASS_FLG == MESSAGE_FROM_DEVICE.
   * 
   */
  public boolean isMessageFromDevice();

  /**
   * Checks for a value view of: ic:F1_MSG_CLASS_FLG == MESSAGE_TO_DEVICE.
   * 
   */
  public boolean isMessageToDevice();
}
