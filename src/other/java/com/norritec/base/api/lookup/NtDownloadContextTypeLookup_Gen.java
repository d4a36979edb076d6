/*
 * Concrete lookup for NT_DWN_CTXT_FLG. It has nine tests, one per download context constant, and
 * each compares this value through equals; the field size is inherited.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class NtDownloadContextTypeLookup_Gen extends AbstractRootLookup implements
        NtDownloadContextTypeLookup {

  /**
   * Returns this same instance typed as NtDownloadContextTypeLookup.
   */
  @Deprecated
  protected NtDownloadContextTypeLookup getLookup() {
    return this;
  }

  @Override
  public String fieldName() {
    // The name keeps its trailing blank padding, so an exact match needs an equally padded string.
    return "NT_DWN_CTXT_FLG               ";
  }

  @Override
  public boolean isTransactionType() {
    return this.equals(constants.TRANSACTION_TYPE);
  }

  @Override
  public boolean isMessageId() {
    return this.equals(constants.MESSAGE_ID);
  }

  @Override
  public boolean isRecordType() {
    return this.equals(constants.RECORD_TYPE);
  }

  @Override
  public boolean isWorkflowProcessId() {
    return this.equals(constants.WORKFLOW_PROCESS_ID);
  }

  @Override
  public boolean isEmailId() {
    return this.equals(constants.EMAIL_ID);
  }

  /**
   * Two tests refer to the notification upload staging record: this one checks its ID, and a later
   * one checks its response.
   */
  @Override
  public boolean isNtUploadStagingId() {
    return this.equals(constants.NT_UPLOAD_STAGING_ID);
  }

  @Override
  public boolean isWorkflowProcessEventSeqence() {
    return this.equals(constants.WORKFLOW_PROCESS_EVENT_SEQENCE);
  }

  @Override
  public boolean isServiceOrderType() {
    return this.equals(constants.SERVICE_ORDER_TYPE);
  }

  @Override
  public boolean isNtUploadStagingResponse() {
    return this.equals(constants.NT_UPLOAD_STAGING_RESPONSE);
  }
}
