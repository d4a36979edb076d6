/*
 * Concrete lookup for NT_UP_CTXT_FLG. Its five tests each compare this value through equals with
 * one inherited context constant: response code, sender record ID, receiver record ID, postal code
 * and receive date.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class NotificationUploadContextLookup_Gen extends AbstractRootLookup implements
        NotificationUploadContextLookup {

  /**
   * Returns the same instance typed as NotificationUploadContextLookup.
   */
  @Deprecated
  protected NotificationUploadContextLookup getLookup() {
    return this;
  }

  @Override
  public String fieldName() {
    // The trailing blanks are kept in the returned field name.
    return "NT_UP_CTXT_FLG                ";
  }

  @Override
  public boolean isResponseCode() {
    return this.equals(constants.RESPONSE_CODE);
  }

  @Override
  public boolean isSenderRecordId() {
    return this.equals(constants.SENDER_RECORD_ID);
  }

  @Override
  public boolean isPostalCode() {
    return this.equals(constants.POSTAL_CODE);
  }

  @Override
  public boolean isReceiveDate() {
    return this.equals(constants.RECEIVE_DATE);
  }

  @Override
  public boolean isReceiverRecordId() {
    return this.equals(constants.RECEIVER_RECORD_ID);
  }
}
