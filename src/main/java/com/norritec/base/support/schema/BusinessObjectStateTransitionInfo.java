package com.norritec.base.support.schema;

import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup;
import com.norritec.base.api.lookup.BusinessObjectStatusTransitionRoleLookup;
import com.norritec.base.domain.common.businessObject.BusinessObjectStatusTransitionRule;
import com.norritec.base.domain.common.businessObject.BusinessObjectStatusTransitionRule_Id;
import com.norritec.base.domain.common.language.Language;

/**
 * A transition allowed out of a life cycle state: the next state, the condition it stands for (such
 * as "OK" or "error"), who may make it, and whether it is the default way out.
 */
public class BusinessObjectStateTransitionInfo {

  private final LifeCycleBusinessObjectStateInfo fromState;

  private final BusinessObjectStatusTransitionRule_Id ruleId;

  private final String nextStatus;

  private final BusinessObjectStatusTransitionConditionLookup transitionCondition;

  private final BusinessObjectStatusTransitionRoleLookup transitionRole;

  private final boolean isDefault;

  BusinessObjectStateTransitionInfo(LifeCycleBusinessObjectStateInfo fromState, BusinessObjectStatusTransitionRule rule) {
    this.fromState = fromState;
    this.ruleId = rule.getId();
    this.nextStatus = rule.fetchIdNextStatus().trim();
    this.transitionCondition = rule.getTransitionCondition();
    this.transitionRole = rule.getRole();
    this.isDefault = rule.getUseAsDefault() != null && rule.getUseAsDefault().isTrue();
  }

  String getNextStatus() {
    return nextStatus;
  }

  public BusinessObjectStatusCode getNextStatusCode() {
    return new BusinessObjectStatusCode(fromState.getStatusId().getLifecycleBusinessObjectId(), nextStatus);
  }

  /**
   * @return the next state
   */
  public LifeCycleBusinessObjectStateInfo getNextStateInfo() {
    return fromState.getLifeCycleInfo().getRequiredStateInfo(getNextStatusCode());
  }

  public BusinessObjectStatusTransitionConditionLookup getTransitionCondition() {
    return transitionCondition;
  }

  public BusinessObjectStatusTransitionRoleLookup getTransitionRole() {
    return transitionRole;
  }

  public boolean isDefault() {
    return isDefault;
  }

  /**
   * @return the label of the transition in the active language (the language argument names the
   *         language the caller shows it in, which is the active one)
   */
  public String getLabel(Language language) {
    BusinessObjectStatusTransitionRule rule = ruleId.getEntity();
    return rule == null ? nextStatus : rule.fetchLanguageBoNextStatusLbl();
  }

  @Override
  public String toString() {
    return fromState.getIdStatus() + " -> " + nextStatus;
  }
}
