package com.norritec.base.support.schema.rules;

import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;

/**
 * A status a business object is to move to, with the reason for the move (or null).
 */
public final class StateAndReason {

  private final BusinessObjectStatusCode stateId;

  private final BusinessObjectStatusReason_Id reasonId;

  public StateAndReason(BusinessObjectStatusCode stateId, BusinessObjectStatusReason_Id reasonId) {
    this.stateId = stateId;
    this.reasonId = reasonId;
  }

  public BusinessObjectStatusCode getStateId() {
    return stateId;
  }

  public BusinessObjectStatusReason_Id getReasonId() {
    return reasonId;
  }

  @Override
  public String toString() {
    return stateId + (reasonId == null ? "" : " (" + reasonId + ")");
  }
}
