package com.norritec.base.domain.serviceLevelAgreement.performanceTarget;

import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Base component of the algorithm that generates the related zone of a performance target. The
 * algorithm has no soft parameters and never asks for a status transition.
 */
public abstract class GenerateRelatedZoneAlgComp_Gen extends AbstractAlgorithmComponent implements
    GenerateRelatedZoneAlgComp {

  private BusinessObject businessObject;

  private BusinessObjectActionLookup action;

  @Override
  protected final void validateParameterTypes() {
  }

  @Override
  public void setBusinessObject(BusinessObject businessObject) {
    this.businessObject = businessObject;
  }

  /**
   * The business object whose state is entered, as set by the framework.
   */
  protected BusinessObject getBusinessObject() {
    return businessObject;
  }

  @Override
  public void setAction(BusinessObjectActionLookup action) {
    this.action = action;
  }

  /**
   * The action that led into the state, as set by the framework.
   */
  protected BusinessObjectActionLookup getAction() {
    return action;
  }

  /**
   * No next status is asked for: the state is left as it is.
   */
  @Override
  public BusinessObjectStatusCode getNextStatus() {
    return null;
  }

  @Override
  public BusinessObjectStatusTransitionConditionLookup getNextStatusCondition() {
    return null;
  }

  @Override
  public boolean getUseDefaultNextStatus() {
    return false;
  }

  @Override
  public BusinessObjectStatusReason_Id getStatusChangeReasonId() {
    return null;
  }

  @Override
  public boolean getForcePostProcessing() {
    return false;
  }
}
