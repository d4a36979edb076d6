package com.norritec.base.support.schema;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectStatus;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.shared.common.ApplicationError;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The life cycle a lifecycle business object defines: its states, by status code, and the
 * transitions between them. Business objects that name it as their lifecycle business object (and
 * their children) go through these states.
 */
public class LifeCycleBusinessObjectInfo {

  private final BusinessObject_Id lifeCycleBusinessObjectId;

  private final Map<String, LifeCycleBusinessObjectStateInfo> states = new LinkedHashMap<String, LifeCycleBusinessObjectStateInfo>();

  private final BusinessObjectInfo owner;

  LifeCycleBusinessObjectInfo(BusinessObject lifeCycleBusinessObject, BusinessObjectInfo owner) {
    this.lifeCycleBusinessObjectId = lifeCycleBusinessObject.getId();
    this.owner = owner;
    for (BusinessObjectStatus each : lifeCycleBusinessObject.getStatuses()) {
      LifeCycleBusinessObjectStateInfo state = new LifeCycleBusinessObjectStateInfo(each);
      state.setLifeCycleInfo(this);
      states.put(state.getIdStatus(), state);
    }
  }

  public BusinessObject_Id getLifeCycleBusinessObjectId() {
    return lifeCycleBusinessObjectId;
  }

  public boolean hasStates() {
    return !states.isEmpty();
  }

  /**
   * @return the state with the code (of any business object using this life cycle), or null
   */
  public LifeCycleBusinessObjectStateInfo getOptionalStateInfo(String status) {
    return status == null ? null : states.get(status.trim());
  }

  /**
   * @throws ApplicationError when the life cycle has no such state
   */
  public LifeCycleBusinessObjectStateInfo getRequiredStateInfo(BusinessObjectStatusCode status) {
    LifeCycleBusinessObjectStateInfo state = status == null ? null : getOptionalStateInfo(status.getStatusString());
    if (state == null) {
      throw new ApplicationError(MessageRepository.businessObjectNoSuchStatus(lifeCycleBusinessObjectId, status));
    }
    return state;
  }

  public Set<BusinessObjectStatusCode> getAllStates() {
    Set<BusinessObjectStatusCode> result = new LinkedHashSet<BusinessObjectStatusCode>();
    for (LifeCycleBusinessObjectStateInfo each : states.values()) {
      result.add(each.getStatusId());
    }
    return Collections.unmodifiableSet(result);
  }

  /**
   * @return the first state whose condition is "initial", or null when there is none
   */
  public BusinessObjectStatusCode getInitialStatus() {
    for (LifeCycleBusinessObjectStateInfo each : states.values()) {
      if (each.isInitial()) {
        return each.getStatusId();
      }
    }
    return null;
  }

  public Set<BusinessObjectStatusCode> getPermanentStates() {
    Set<BusinessObjectStatusCode> result = new LinkedHashSet<BusinessObjectStatusCode>();
    for (LifeCycleBusinessObjectStateInfo each : states.values()) {
      if (each.isPermanent()) {
        result.add(each.getStatusId());
      }
    }
    return Collections.unmodifiableSet(result);
  }

  /**
   * @return the state the entity is in, or null when it has no status
   */
  public LifeCycleBusinessObjectStateInfo extractStatus(BusinessEntity entity) {
    BusinessObjectStatusCode status = owner.extractStatus(entity);
    return status == null ? null : getOptionalStateInfo(status.getStatusString());
  }

  @Override
  public String toString() {
    return "life cycle of " + lifeCycleBusinessObjectId;
  }
}
