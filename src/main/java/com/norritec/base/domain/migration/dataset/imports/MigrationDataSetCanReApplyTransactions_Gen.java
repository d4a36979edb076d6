package com.norritec.base.domain.migration.dataset.imports;

import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Fixed configuration for this enter-status spot: there are no parameters, the action is ignored,
 * and there is no next status condition, no status reason and no forced post-processing.
 */
public abstract class MigrationDataSetCanReApplyTransactions_Gen extends AbstractAlgorithmComponent
    implements MigrationDataSetCanReApplyTransactions {
  /**
   * This algorithm has no parameters to validate.
   */
  @Override
  protected final void validateParameterTypes() {
    
  }
  

  /**
   * Used by the framework to configure the algorithm's action parameter; the value is ignored.
   * 
   * @param boAction is ignored
   */
  @Override
  public void setAction(BusinessObjectActionLookup boAction) {
  }
  
  /**
   * Returns null; next status condition parameter must not be specified.
   * @return null
   */
  @Override
  public BusinessObjectStatusTransitionConditionLookup getNextStatusCondition() {
    return null;
  }
  
  /**
   * Returns null; Status Reason parameter must not be specified.
   * @return null
   */
  @Override
  public BusinessObjectStatusReason_Id getStatusChangeReasonId() {
    return null;
  }

  /**
   * Returns false; post processing is never forced.
   * @return false
   */
  @Override
  public boolean getForcePostProcessing() {
    return false;
  }
}
