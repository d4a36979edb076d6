package com.norritec.base.api.businessObject;

import com.norritec.base.domain.common.businessObject.BusinessObjectStatus_Id;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;

import java.io.Serializable;
import java.util.Objects;

/**
 * A state of a business object's life cycle: the business object that defines the life cycle and
 * the status code. Two are equal when both parts are.
 */
public class BusinessObjectStatusCode implements Serializable {
  private final BusinessObject_Id lifecycleBusinessObjectId;
  private final String statusString;

  public BusinessObjectStatusCode(BusinessObject_Id lifecycleBusinessObjectId, String statusString) {
    this.lifecycleBusinessObjectId = lifecycleBusinessObjectId;
    this.statusString = statusString;
  }

  /**
   * With trim true, the status code is held without its surrounding blanks, as a status read from a
   * fixed-width column comes.
   */
  public BusinessObjectStatusCode(BusinessObject_Id lifecycleBusinessObjectId, String statusString,
      boolean trim) {
    this(lifecycleBusinessObjectId, trim && statusString != null ? statusString.trim() : statusString);
  }

  public BusinessObject_Id getLifecycleBusinessObjectId() {
    return lifecycleBusinessObjectId;
  }

  public String getStatusString() {
    return statusString;
  }

  /**
   * @return the id of the status of the life cycle business object this code names
   */
  public BusinessObjectStatus_Id getLifeCycleStatusId() {
    return new BusinessObjectStatus_Id(lifecycleBusinessObjectId, statusString);
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof BusinessObjectStatusCode)) {
      return false;
    }
    BusinessObjectStatusCode that = (BusinessObjectStatusCode) other;
    return Objects.equals(lifecycleBusinessObjectId, that.lifecycleBusinessObjectId)
        && Objects.equals(statusString, that.statusString);
  }

  @Override
  public int hashCode() {
    return Objects.hash(lifecycleBusinessObjectId, statusString);
  }

  @Override
  public String toString() {
    return lifecycleBusinessObjectId + "/" + statusString;
  }
}
