package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Concrete lookup for upload context. Each check compares the current value with equals against
 * one field of NotificationUploadContextLookup.constants, so the checks only work once initialize
 * has filled those fields.
 */
public class NotificationUploadContextLookup_Gen extends AbstractComponentLookup<NotificationUploadContextLookup> {

  /**
   *  
   * @return name of the database field for this component lookup
   */
  @Override
  public String fieldName() {
    // The trailing blanks after NT_UP_CTXT_FLG are part of the returned name, so trim before
    // comparing.
    return "NT_UP_CTXT_FLG                ";
  }

  
  /**
   *  Return <code>true</code> is the value of the lookup is "Receive Date"
   *  @return true if the value of the lookup is the "Receive Date".
   */ 
  public boolean isReceiveDate() {
    return getLookup().equals(NotificationUploadContextLookup.constants.RECEIVE_DATE);
  }

  /**
   *  Return <code>true</code> is the value of the lookup is "Postal Code"
   *  @return true if the value of the lookup is the "Postal Code".
   */ 
  public boolean isPostalCode() {
    return getLookup().equals(NotificationUploadContextLookup.constants.POSTAL_CODE);
  }

  /**
   *  Return <code>true</code> is the value of the lookup is "Response Code"
   *  @return true if the value of the lookup is the "Response Code".
   */ 
  public boolean isResponseCode() {
    return getLookup().equals(NotificationUploadContextLookup.constants.RESPONSE_CODE);
  }

  /**
   *  Return <code>true</code> is the value of the lookup is "Sender Record ID"
   *  @return true if the value of the lookup is the "Sender Record ID".
   */ 
  public boolean isSenderRecordId() {
    return getLookup().equals(NotificationUploadContextLookup.constants.SENDER_RECORD_ID);
  }

  /**
   *  Return <code>true</code> is the value of the lookup is "Receiver Record ID"
   *  @return true if the value of the lookup is the "Receiver Record ID".
   */ 
  public boolean isReceiverRecordId() {
    return getLookup().equals(NotificationUploadContextLookup.constants.RECEIVER_RECORD_ID);
  }

}
