/*
 * Holds the values for a new workflow event: version, status lookup, status change and wait
 * date-times, whether it depends on other events, a trigger date, days after the previous
 * response, and the event type key. Setters store values as given, without checks. newEntity
 * passes the values to abstractNewEntity, and fetchWorkFlowEventType resolves the type key to its
 * entity only when a key is set.
 */
package com.norritec.base.domain.workflow.workFlowProcess;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.WorkFlowEventStatusLookup;
import com.norritec.base.domain.workflow.workFlowEventType.WorkFlowEventType;
import com.norritec.base.domain.workflow.workFlowEventType.WorkFlowEventType_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import java.math.BigInteger;

/**
 * Carries the field values of WorkFlowEvent; newEntity builds the entity from them.
 */
public class WorkFlowEvent_DTO extends AbstractDataTransferObject<WorkFlowEvent> implements Versioned {

  private long version;
  /**
   * Starts from a LookupHelper instance rather than null, so getWorkFlowEventStatus returns a
   * lookup before any setter runs.
   */
  private WorkFlowEventStatusLookup workFlowEventStatus = LookupHelper.getLookupInstance(WorkFlowEventStatusLookup.class, "");
  /**
   * The two date-times, triggerDate and workFlowEventTypeId start as null, while the status, flag
   * and day count have defaults.
   */
  private DateTime statusChangeDateTime;
  private DateTime waitDateTime;
  /**
   * Defaults are Bool.FALSE here and zero days below.
   */
  private Bool dependOnOtherEvents = Bool.FALSE;
  private Date triggerDate;
  private BigInteger daysAfterPreviousResponse = BigInteger.ZERO;
  private WorkFlowEventType_Id workFlowEventTypeId;

  @Override
  public String entityName() {
    return "workFlowEvent";
  }

  @Override
  public WorkFlowEvent_Id getId() {
    return (WorkFlowEvent_Id) getAbstractId();
  }

  @Override
  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    version = newVersion;
  }

  public WorkFlowEventStatusLookup getWorkFlowEventStatus() {
    return workFlowEventStatus;
  }

  public void setWorkFlowEventStatus(WorkFlowEventStatusLookup value) {
    workFlowEventStatus = value;
  }

  public DateTime getStatusChangeDateTime() {
    return statusChangeDateTime;
  }

  public void setStatusChangeDateTime(DateTime value) {
    statusChangeDateTime = value;
  }

  public DateTime getWaitDateTime() {
    return waitDateTime;
  }

  public void setWaitDateTime(DateTime value) {
    waitDateTime = value;
  }

  public Bool getDependOnOtherEvents() {
    return dependOnOtherEvents;
  }

  public void setDependOnOtherEvents(Bool value) {
    dependOnOtherEvents = value;
  }

  public Date getTriggerDate() {
    return triggerDate;
  }

  public void setTriggerDate(Date value) {
    triggerDate = value;
  }

  public BigInteger getDaysAfterPreviousResponse() {
    return daysAfterPreviousResponse;
  }

  public void setDaysAfterPreviousResponse(BigInteger value) {
    daysAfterPreviousResponse = value;
  }

  public WorkFlowEventType_Id getWorkFlowEventTypeId() {
    return workFlowEventTypeId;
  }

  public void setWorkFlowEventTypeId(WorkFlowEventType_Id theValue) {
    workFlowEventTypeId = theValue;
  }

  /**
   * Null when the id is missing or null.
   */
  public WorkFlowEventType fetchWorkFlowEventType() {
    WorkFlowEventType_Id id = getWorkFlowEventTypeId();
    if (id == null || id.isNull()) {
      return null;
    }
    // Fetches through the id on each call; the result is not cached here, unlike the lazy entity
    // fields of the composite ids.
    return id.getEntity();
  }

  @Override
  public WorkFlowEvent newEntity() {
    return abstractNewEntity();
  }
}
