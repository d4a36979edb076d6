package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Generated interface for access to the Lookup field: F1Queue.
 *
 */
public interface F1QueueLookup extends Lookup {

  /**
   * One shared instance serves every caller. EMERGENCY and NORMAL are null until initialize()
   * runs.
   */
  public static final Constants constants = new Constants();

  public static class Constants {

    /**
     * <b>ic:F1_QUEUE_FLG</b> Extension <b>F1ER</b>
     * 
     */
    public F1QueueLookup EMERGENCY;

    /**
     * <b>ic:F1_QUEUE_FLG</b> Extension <b>F1NR</b>
     * 
     */
    public F1QueueLookup NORMAL;

    /**
     * Assigns EMERGENCY (F1ER) before NORMAL (F1NR). Neither depends on the other.
     */
    public void initialize() {
      EMERGENCY = LookupHelper.getLookupInstance(F1QueueLookup.class, "F1ER");
      NORMAL = LookupHelper.getLookupInstance(F1QueueLookup.class, "F1NR");
    }
  }

  /**
   * Checks for a value view of: ic:F1_QUEUE_FLG == EMERGENCY.
   * 
   */
  public boolean isEmergency();

  /**
   * Checks for a value view of: ic:F1_QUEUE_FLG == NORMAL.
   * 
   */
  public boolean isNormal();
}
