/*
 * Contract for a status auto-transition algorithm that cleans up statistics snapshots. The caller
 * sets the business object and its instance key, calls invoke, and then reads the next status and
 * the two transition flags. The logger constant is the same instance the implementation logs to.
 */
package com.norritec.base.domain.statistics;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectStatusAutoTransitionAlgorithmSpot;
import com.norritec.shared.logging.Logger;

public abstract interface StatisticsMonitorCleanSnapshotAlg
  extends BusinessComponent, BusinessObjectStatusAutoTransitionAlgorithmSpot
{
  public static final Logger logger = StatisticsMonitorCleanSnapshotAlg_Impl.logger;
  
  public abstract void setBusinessObject(BusinessObject paramBusinessObject);
  
  public abstract void setBusinessObjectKey(BusinessObjectInstanceKey paramBusinessObjectInstanceKey);
  
  public abstract void invoke();
  
  public abstract BusinessObjectStatusCode getNextStatus();
  
  public abstract boolean getUseDefaultNextStatus();
  
  public abstract boolean getSkipAutoTransitioning();
}
