/*
 * A value holder for a receiver-to-rule-group link: a version and a priority. Its id is the base's
 * abstract id cast to the two-part key, and newEntity delegates to the base class.
 */
package com.norritec.base.domain.xai.xaiReceiver;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import java.math.BigInteger;

/**
 * Carries the field values of XaiReceiverRuleGroup; newEntity builds the entity from them.
 */
public class XaiReceiverRuleGroup_DTO extends AbstractDataTransferObject<XaiReceiverRuleGroup> implements Versioned {

  private long version;
  /**
   * Starts at zero rather than null. setPriority stores whatever value it gets, null included.
   */
  private BigInteger priority = BigInteger.ZERO;

  @Override
  public String entityName() {
    return "xaiReceiverRuleGroup";
  }

  @Override
  public XaiReceiverRuleGroup_Id getId() {
    return (XaiReceiverRuleGroup_Id) getAbstractId();
  }

  @Override
  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    version = newVersion;
  }

  public BigInteger getPriority() {
    return priority;
  }

  public void setPriority(BigInteger value) {
    priority = value;
  }

  @Override
  public XaiReceiverRuleGroup newEntity() {
    return abstractNewEntity();
  }
}
