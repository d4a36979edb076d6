package com.norritec.base.domain.migration.dataset.imports;

import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Generated base of the MigrationDataSetReadyToApplyAlg algorithm: it takes no parameters, and the results of the status
 * algorithm spot that the algorithm doesn't set keep their neutral values.
 */
public abstract class MigrationDataSetReadyToApplyAlg_Gen extends AbstractAlgorithmComponent
    implements MigrationDataSetReadyToApplyAlg {

  @Override
  protected final void validateParameterTypes() {
  }

  @Override
  public void setAction(BusinessObjectActionLookup boAction) {
  }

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
