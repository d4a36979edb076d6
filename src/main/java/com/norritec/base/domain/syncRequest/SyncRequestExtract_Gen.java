/*
 * Forms the base of the chain SyncRequestExtract_Gen, SyncRequestExtract_Impl,
 * SyncRequestExtract_Per. Apart from the thisEntity cast, each of its seven methods throws, and
 * SyncRequestExtract_Per overrides all seven, so a runtime failure here means an object is being
 * used through a class other than the persistent one.
 */
package com.norritec.base.domain.syncRequest;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.math.BigInteger;

/**
 * Base of the sync request extract entity: every persistence accessor throws
 * UnsupportedOperationException until SyncRequestExtract_Per, the persistent class, overrides it.
 */
public abstract class SyncRequestExtract_Gen extends AbstractBusinessEntity<SyncRequestExtract> {

  /**
   * The cast holds only for subclasses that implement SyncRequestExtract, as
   * SyncRequestExtract_Impl does; any other subclass gets a ClassCastException.
   */
  protected SyncRequestExtract thisEntity() {
    return (SyncRequestExtract) this;
  }

  public SyncRequestExtract_Id getId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * The fetchId methods return one part of the composite key each; SyncRequestExtract_Per answers
   * them from the id alone.
   */
  public SyncRequest_Id fetchIdSyncReq() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public BigInteger fetchIdSequence() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getExtractData() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public SyncRequestExtract_DTO getDTO() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * SyncRequestExtract_Per routes this to setDTOEtc.
   */
  public void setDTO(DataTransferObject<SyncRequestExtract> dto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public void delete() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
}
