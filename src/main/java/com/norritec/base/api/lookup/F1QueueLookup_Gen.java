package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Generated class for access to the lookup field:
 * F1Queue.
 *
 */
public class F1QueueLookup_Gen extends AbstractComponentLookup<F1QueueLookup> {

  /**
   * Field name. The field is referenced by programmers as ic:F1_QUEUE_FLG.
   */
  @Override
  public String fieldName() {
    // Padded to 30 characters: 12 name characters plus 18 trailing spaces.
    return "F1_QUEUE_FLG                  ";
  }

  /**
   * <b>ic:F1_QUEUE_FLG</b> Extension <b>F1ER</b><br/>
   * Checks for a value view of: ic:F1_QUEUE_FLG == EMERGENCY.
   * 
   */
  public boolean isEmergency() {

    // Compares with the shared constant. Call this only after Constants.initialize() has assigned
    // it.
    return this.getLookup().equals(F1QueueLookup.constants.EMERGENCY);
  }

  /**
   * <b>ic:F1_QUEUE_FLG</b> Extension <b>F1NR</b><br/>
   * Checks for a value view of: ic:F1_QUEUE_FLG == NORMAL.
   * 
   */
  public boolean isNormal() {

    return this.getLookup().equals(F1QueueLookup.constants.NORMAL);
  }
}
