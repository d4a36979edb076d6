/*
 * A value holder for a receiver response that carries only the version. Its id is the base's
 * abstract id cast to the composite key type, and newEntity delegates to the base class.
 */
package com.norritec.base.domain.xai.xaiReceiver;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the field values of XaiReceiverResponse; newEntity builds the entity from them.
 */
public class XaiReceiverResponse_DTO extends AbstractDataTransferObject<XaiReceiverResponse> implements Versioned {

  /**
   * Stays zero until setVersion is called.
   */
  private long version;

  @Override
  public String entityName() {
    return "xaiReceiverResponse";
  }

  @Override
  public XaiReceiverResponse_Id getId() {
    return (XaiReceiverResponse_Id) getAbstractId();
  }

  @Override
  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    version = newVersion;
  }

  @Override
  public XaiReceiverResponse newEntity() {
    return abstractNewEntity();
  }
}
