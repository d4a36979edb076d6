/*
 * Holds a fact's field values apart from the entity, and newEntity builds a Fact from them through
 * abstractNewEntity. The setters store values without any checks. fetchBusinessObject resolves the
 * business object id into its entity on demand and gives null when the id is unset.
 */
package com.norritec.base.domain.fact.fact;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Detached copy of the values of a Fact, used to create or update the entity.
 */
public class Fact_DTO extends AbstractDataTransferObject<Fact> implements Versioned {

  /**
   * Starts at 0 until setVersion is called.
   */
  private long version;
  /**
   * The string fields start as empty strings rather than null, while the DateTime and id fields
   * start null.
   */
  private String status = "";
  private DateTime statusDateTime;
  private String factDataArea = "";
  private String longDescription = "";
  private User_Id userId;
  private BusinessObjectStatusReason_Id statusReasonId;
  private BusinessObject_Id businessObjectId;

  @Override
  public String entityName() {
    return "fact";
  }

  @Override
  public Fact_Id getId() {
    // The cast assumes the abstract id is a Fact_Id; an id of any other type throws
    // ClassCastException.
    return (Fact_Id) getAbstractId();
  }

  @Override
  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    this.version = newVersion;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String value) {
    this.status = value;
  }

  public DateTime getStatusDateTime() {
    return statusDateTime;
  }

  public void setStatusDateTime(DateTime value) {
    this.statusDateTime = value;
  }

  public String getFactDataArea() {
    return factDataArea;
  }

  public void setFactDataArea(String value) {
    this.factDataArea = value;
  }

  public String getLongDescription() {
    return longDescription;
  }

  public void setLongDescription(String value) {
    this.longDescription = value;
  }

  public User_Id getUserId() {
    return userId;
  }

  public void setUserId(User_Id value) {
    this.userId = value;
  }

  public BusinessObjectStatusReason_Id getStatusReasonId() {
    return statusReasonId;
  }

  public void setStatusReasonId(BusinessObjectStatusReason_Id value) {
    this.statusReasonId = value;
  }

  public BusinessObject_Id getBusinessObjectId() {
    return businessObjectId;
  }

  public void setBusinessObjectId(BusinessObject_Id value) {
    this.businessObjectId = value;
  }

  /**
   * The referenced entity, or null when no id is set.
   */
  public com.norritec.base.domain.common.businessObject.BusinessObject fetchBusinessObject() {
    // A null reference and an id whose isNull is true both give null, so an unset id is never
    // loaded.
    return businessObjectId == null || businessObjectId.isNull() ? null : businessObjectId.getEntity();
  }

  @Override
  public Fact newEntity() {
    // Delegates to abstractNewEntity; this is the call the child lists make on a dto before adding
    // the result.
    return abstractNewEntity();
  }
}
