package com.norritec.base.support.schema;

import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.lookup.AccessModeLookup;
import com.norritec.base.api.lookup.BusinessObjectStatusConditionLookup;
import com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup;
import com.norritec.base.api.lookup.StatusReasonExistenceLookup;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.common.businessObject.BusinessObjectStatus;
import com.norritec.base.domain.common.businessObject.BusinessObjectStatusTransitionRule;
import com.norritec.base.domain.common.businessObject.BusinessObjectStatus_Id;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A state of the life cycle a business object defines (its lifecycle business object's statuses):
 * whether it is initial, interim or final, whether it is transitory, and the transitions out of it.
 */
public class LifeCycleBusinessObjectStateInfo {

  private final BusinessObjectStatusCode statusId;

  private final BusinessObjectStatus_Id lifeCycleStatusId;

  private final BusinessObjectStatusConditionLookup condition;

  private final boolean transitory;

  private final StatusReasonExistenceLookup statusReasonExistence;

  private final AccessModeLookup accessMode;

  private final BigInteger sortSequence;

  private final BatchControl_Id batchControlId;

  private final Map<String, BusinessObjectStateTransitionInfo> transitionInfos = new LinkedHashMap<String, BusinessObjectStateTransitionInfo>();

  private LifeCycleBusinessObjectInfo lifeCycleInfo;

  LifeCycleBusinessObjectStateInfo(BusinessObjectStatus status) {
    this.lifeCycleStatusId = status.getId();
    this.statusId = new BusinessObjectStatusCode(status.getId().getBusinessObjectId(), status.fetchIdStatus(), true);
    this.condition = status.getCondition();
    this.transitory = status.getTransitoryStatus() != null && status.getTransitoryStatus().isTransitoryState();
    this.statusReasonExistence = status.getStatusReasonExistence();
    this.accessMode = status.getAccessMode();
    this.sortSequence = status.getSortSequence();
    this.batchControlId = status.getBatchControlId();
    for (BusinessObjectStatusTransitionRule each : status.getTransitionRules()) {
      BusinessObjectStateTransitionInfo info = new BusinessObjectStateTransitionInfo(this, each);
      transitionInfos.put(info.getNextStatus(), info);
    }
  }

  void setLifeCycleInfo(LifeCycleBusinessObjectInfo lifeCycleInfo) {
    this.lifeCycleInfo = lifeCycleInfo;
  }

  LifeCycleBusinessObjectInfo getLifeCycleInfo() {
    return lifeCycleInfo;
  }

  public BusinessObjectStatusCode getStatusId() {
    return statusId;
  }

  /**
   * @return the status code itself
   */
  public String getIdStatus() {
    return statusId.getStatusString();
  }

  public BusinessObjectStatus_Id getLifeCycleStatusId() {
    return lifeCycleStatusId;
  }

  public BusinessObjectStatusConditionLookup getCondition() {
    return condition;
  }

  public boolean isInitial() {
    return condition != null && condition.isInitial();
  }

  public boolean isFinal() {
    return condition != null && condition.isFinal();
  }

  /**
   * @return whether an instance may stay in the state once a transition ends (it is not
   *         transitory)
   */
  public boolean isPermanent() {
    return !transitory;
  }

  public StatusReasonExistenceLookup getStatusReasonExistence() {
    return statusReasonExistence;
  }

  public AccessModeLookup getAccessMode() {
    return accessMode;
  }

  public BigInteger getSortSequence() {
    return sortSequence;
  }

  /**
   * @return the batch process that alone may move instances out of the state, or null
   */
  public BatchControl_Id getBatchIdRequiredToLeaveState() {
    return batchControlId;
  }

  /**
   * @return the transitions out of the state, by next status code
   */
  public Map<String, BusinessObjectStateTransitionInfo> getTransitionInfos() {
    return Collections.unmodifiableMap(transitionInfos);
  }

  /**
   * @return the next status of the transition marked as the default, or null
   */
  public BusinessObjectStatusCode getNextDefaultState() {
    for (BusinessObjectStateTransitionInfo each : transitionInfos.values()) {
      if (each.isDefault()) {
        return each.getNextStatusCode();
      }
    }
    return null;
  }

  /**
   * @return the next statuses of the transitions with the condition
   */
  public List<BusinessObjectStatusCode> getNextStatesForCondition(BusinessObjectStatusTransitionConditionLookup condition) {
    List<BusinessObjectStatusCode> result = new ArrayList<BusinessObjectStatusCode>();
    for (BusinessObjectStateTransitionInfo each : transitionInfos.values()) {
      if (condition.equals(each.getTransitionCondition())) {
        result.add(each.getNextStatusCode());
      }
    }
    return result;
  }

  @Override
  public String toString() {
    return "state " + statusId;
  }
}
