/*
 * Declares a lookup type for download context values and a shared holder of its nine named values.
 * Constants.initialize() fills each field by asking LookupHelper.getLookupInstance for this
 * interface and a four-character code, so the fields stay null until it has run.
 * NtDownloadContextTypeLookup_Gen answers each is* method by testing getLookup() with equals
 * against the matching field of the shared constants object. Those checks therefore rely on
 * initialize() having been called first.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

@SuppressWarnings("all")
public interface NtDownloadContextTypeLookup extends Lookup {
  
  /**
   * Interface fields are implicitly public static final, so this is one Constants object shared by
   * every caller and by the generated is* methods.
   */
  public static NtDownloadContextTypeLookup.Constants constants = new NtDownloadContextTypeLookup.Constants();
  
  public class Constants {
    
    public void initialize() {
      // Shorter codes are padded with trailing spaces to four characters, e.g. "MSG " and "WFE ",
      // and the other calls keep the same width.
      MESSAGE_ID = LookupHelper.getLookupInstance(NtDownloadContextTypeLookup.class, "MSG ");
      EMAIL_ID = LookupHelper.getLookupInstance(NtDownloadContextTypeLookup.class, "XEID");
      NT_UPLOAD_STAGING_RESPONSE =
          LookupHelper.getLookupInstance(NtDownloadContextTypeLookup.class, "NUSR");
      WORKFLOW_PROCESS_EVENT_SEQENCE =
          LookupHelper.getLookupInstance(NtDownloadContextTypeLookup.class, "WFE ");
      SERVICE_ORDER_TYPE = LookupHelper.getLookupInstance(NtDownloadContextTypeLookup.class, "SOT ");
      RECORD_TYPE = LookupHelper.getLookupInstance(NtDownloadContextTypeLookup.class, "RCTY");
      WORKFLOW_PROCESS_ID =
          LookupHelper.getLookupInstance(NtDownloadContextTypeLookup.class, "WFP ");
      TRANSACTION_TYPE = LookupHelper.getLookupInstance(NtDownloadContextTypeLookup.class, "XTRT");
      NT_UPLOAD_STAGING_ID =
          LookupHelper.getLookupInstance(NtDownloadContextTypeLookup.class, "NUS ");
    }
    
    public NtDownloadContextTypeLookup MESSAGE_ID;
    
    public NtDownloadContextTypeLookup EMAIL_ID;
    
    public NtDownloadContextTypeLookup NT_UPLOAD_STAGING_RESPONSE;
    
    public NtDownloadContextTypeLookup WORKFLOW_PROCESS_EVENT_SEQENCE;
    
    public NtDownloadContextTypeLookup SERVICE_ORDER_TYPE;
    
    public NtDownloadContextTypeLookup RECORD_TYPE;
    
    public NtDownloadContextTypeLookup WORKFLOW_PROCESS_ID;
    
    public NtDownloadContextTypeLookup TRANSACTION_TYPE;
    
    public NtDownloadContextTypeLookup NT_UPLOAD_STAGING_ID;
    
  }
  
  boolean isNtUploadStagingResponse();
  
  boolean isRecordType();
  
  boolean isEmailId();
  
  boolean isWorkflowProcessEventSeqence();
  
  boolean isNtUploadStagingId();
  
  boolean isServiceOrderType();
  
  boolean isTransactionType();
  
  boolean isWorkflowProcessId();
  
  boolean isMessageId();
  
}
