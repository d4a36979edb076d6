package com.norritec.base.api.lookup;

/*
 * Literals for NotificationUploadContextLookup
*/
@SuppressWarnings("unused")
public interface NotificationUploadContextLookup extends com.norritec.base.api.datatypes.Lookup {

  /**
   * Five context codes for notification upload, each four characters, with shorter ones padded
   * with blanks. All fields are null until initialize runs.
   */
  class Constants {
    
    public NotificationUploadContextLookup RECEIVE_DATE;
    
    public NotificationUploadContextLookup POSTAL_CODE;
    
    public NotificationUploadContextLookup RESPONSE_CODE;
    
    public NotificationUploadContextLookup SENDER_RECORD_ID;
    
    public NotificationUploadContextLookup RECEIVER_RECORD_ID;

    public void initialize() {

      // Receive date is "RD  " and response code is "RC  ". They differ only in the second letter,
      // so keep the letters and padding exact when editing.
      RECEIVE_DATE = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance (NotificationUploadContextLookup.class, "RD  ");
      POSTAL_CODE = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance (NotificationUploadContextLookup.class, "POST");
      RESPONSE_CODE = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance (NotificationUploadContextLookup.class, "RC  ");
      SENDER_RECORD_ID = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance (NotificationUploadContextLookup.class, "SRID");
      RECEIVER_RECORD_ID = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance (NotificationUploadContextLookup.class, "RRID");

    }
  }

  /**
   * singleton instance of lookup values
  */
  public static final NotificationUploadContextLookup.Constants constants = new NotificationUploadContextLookup.Constants();
   
  /**
   * Is this literal Receive Date?
   */
  boolean isReceiveDate();
   
  /**
   * Is this literal Postal Code?
   */
  boolean isPostalCode();
   
  /**
   * Is this literal Response Code?
   */
  boolean isResponseCode();
   
  /**
   * Is this literal Sender Record ID?
   */
  boolean isSenderRecordId();
   
  /**
   * Is this literal Receiver Record ID?
   */
  boolean isReceiverRecordId();

}
