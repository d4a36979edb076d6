/*
 * Implements the status option type checks, each comparing this value with one field of the
 * interface's constants holder through the inherited equals. The class is abstract while defining
 * every check itself, so it has to be extended before use. Names such as isPreProcSS and
 * isInactiveAlgorithm also appear on the business object option lookup, but these are separate
 * methods on a separate type.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public abstract class BusinessObjectStatusOptionTypeLookup_Gen extends AbstractRootLookup implements BusinessObjectStatusOptionTypeLookup{

  @Deprecated
  protected BusinessObjectStatusOptionTypeLookup getLookup() {
    return this;
  }

  public String fieldName() {
    return "BO_OPT_FLG                    ";
  }

  public boolean isPreProcSS() {
    return equals(constants.PRE_PROC_S_S);
  }

  public boolean isStateTransitionMap() {
    return equals(constants.STATE_TRANSITION_MAP);
  }

  public boolean isRequiredField() {
    return equals(constants.REQUIRED_FIELD);
  }

  public boolean isToDoRetryFrequency() {
    return equals(constants.TO_DO_RETRY_FREQUENCY);
  }

  public boolean isPostProcSS() {
    return equals(constants.POST_PROC_S_S);
  }

  public boolean isToDoMaximumRetries() {
    return equals(constants.TO_DO_MAXIMUM_RETRIES);
  }

  public boolean isBusinessObjectMonitor() {
    return equals(constants.BUSINESS_OBJECT_MONITOR);
  }

  public boolean isStateCondition() {
    return equals(constants.STATE_CONDITION);
  }

  public boolean isBusinessObjectEnter() {
    return equals(constants.BUSINESS_OBJECT_ENTER);
  }

  public boolean isInactiveAlgorithm() {
    return equals(constants.INACTIVE_ALGORITHM);
  }

  public boolean isBusinessObjectExit() {
    return equals(constants.BUSINESS_OBJECT_EXIT);
  }

  public boolean isAutoTransitionRequired() {
    return equals(constants.AUTO_TRANSITION_REQUIRED);
  }
}
