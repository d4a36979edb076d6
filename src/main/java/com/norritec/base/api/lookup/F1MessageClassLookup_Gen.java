package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Generated class for access to the lookup field:
 * F1MessageClass.
 *
 */
public class F1MessageClassLookup_Gen extends AbstractComponentLookup<F1MessageClassLookup> {

  /**
   * Field name. The field is referenced by programmers as ic:F1_MSG_CLASS_FLG.
   */
  @Override
  public String fieldName() {
    // Padded to 30 characters: 16 name characters plus 14 trailing spaces. Keep the padding.
    return "F1_MSG_CLASS_FLG              ";
  }

  /**
   * <b>ic:F1_MSG_CLASS_FLG</b> Extension <b>F1FD</b><br/>
   * Checks for a value view of: ic:F1_MSG_CLASS_FLG == MESSAGE_FROM_DEVICE.
   * 
   */
  public boolean isMessageFromDevice() {

    // True only for the F1FD value. It calls equals on getLookup(), so a null current value throws
    // NullPointerException.
    return this.getLookup().equals(F1MessageClassLookup.constants.MESSAGE_FROM_DEVICE);
  }

  /**
   * <b>ic:F1_MSG_CLASS_FLG</b> Extension <b>F1TD</b><br/>
   * Checks for a value view of: ic:F1_MSG_CLASS_FLG == MESSAGE_TO_DEVICE.
   * 
   */
  public boolean isMessageToDevice() {

    return this.getLookup().equals(F1MessageClassLookup.constants.MESSAGE_TO_DEVICE);
  }
}
