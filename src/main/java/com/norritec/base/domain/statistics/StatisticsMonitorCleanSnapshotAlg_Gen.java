/*
 * Gives fixed answers for the auto-transition spot members that the clean-up algorithm does not
 * use: parameter type checking and the action are ignored, there is no transition condition and no
 * status change reason, and post-processing is not forced.
 */
package com.norritec.base.domain.statistics;

import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class StatisticsMonitorCleanSnapshotAlg_Gen
  extends AbstractAlgorithmComponent
  implements StatisticsMonitorCleanSnapshotAlg
{
  protected final void validateParameterTypes() {}
  
  public void setAction(BusinessObjectActionLookup boAction) {}
  
  public BusinessObjectStatusTransitionConditionLookup getNextStatusCondition()
  {
    return null;
  }
  
  public BusinessObjectStatusReason_Id getStatusChangeReasonId()
  {
    return null;
  }
  
  public boolean getForcePostProcessing()
  {
    return false;
  }
}
