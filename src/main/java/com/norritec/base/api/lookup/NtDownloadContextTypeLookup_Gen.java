package com.norritec.base.api.lookup;

/**
 * @generated
 */
@SuppressWarnings({"restriction", "nls", "unchecked"})
public class NtDownloadContextTypeLookup_Gen
    extends
      com.norritec.base.support.impl.AbstractComponentLookup<NtDownloadContextTypeLookup> {
  
  /**
   * @generated
   */
  @Override
  public String fieldName() {
    return "NT_DWN_CTXT_FLG               ";
  }
  
  /**
   * @generated
   */
  @SuppressWarnings({"boxing", "cast"})
  public boolean isMessageId() {
    return getLookup()
        .equals(((NtDownloadContextTypeLookup.Constants) NtDownloadContextTypeLookup.constants).MESSAGE_ID);
  }
  
  /**
   * @generated
   */
  @SuppressWarnings({"boxing", "cast"})
  public boolean isEmailId() {
    return getLookup()
        .equals(((NtDownloadContextTypeLookup.Constants) NtDownloadContextTypeLookup.constants).EMAIL_ID);
  }
  
  /**
   * @generated
   */
  @SuppressWarnings({"boxing", "cast"})
  public boolean isNtUploadStagingResponse() {
    return getLookup()
        .equals(((NtDownloadContextTypeLookup.Constants) NtDownloadContextTypeLookup.constants).NT_UPLOAD_STAGING_RESPONSE);
  }
  
  /**
   * @generated
   */
  @SuppressWarnings({"boxing", "cast"})
  public boolean isWorkflowProcessEventSeqence() {
    return getLookup()
        .equals(((NtDownloadContextTypeLookup.Constants) NtDownloadContextTypeLookup.constants).WORKFLOW_PROCESS_EVENT_SEQENCE);
  }
  
  /**
   * @generated
   */
  @SuppressWarnings({"boxing", "cast"})
  public boolean isServiceOrderType() {
    return getLookup()
        .equals(((NtDownloadContextTypeLookup.Constants) NtDownloadContextTypeLookup.constants).SERVICE_ORDER_TYPE);
  }
  
  /**
   * @generated
   */
  @SuppressWarnings({"boxing", "cast"})
  public boolean isRecordType() {
    return getLookup()
        .equals(((NtDownloadContextTypeLookup.Constants) NtDownloadContextTypeLookup.constants).RECORD_TYPE);
  }
  
  /**
   * @generated
   */
  @SuppressWarnings({"boxing", "cast"})
  public boolean isWorkflowProcessId() {
    return getLookup()
        .equals(((NtDownloadContextTypeLookup.Constants) NtDownloadContextTypeLookup.constants).WORKFLOW_PROCESS_ID);
  }
  
  /**
   * @generated
   */
  @SuppressWarnings({"boxing", "cast"})
  public boolean isTransactionType() {
    return getLookup()
        .equals(((NtDownloadContextTypeLookup.Constants) NtDownloadContextTypeLookup.constants).TRANSACTION_TYPE);
  }
  
  /**
   * @generated
   */
  @SuppressWarnings({"boxing", "cast"})
  public boolean isNtUploadStagingId() {
    return getLookup()
        .equals(((NtDownloadContextTypeLookup.Constants) NtDownloadContextTypeLookup.constants).NT_UPLOAD_STAGING_ID);
  }
  
}
