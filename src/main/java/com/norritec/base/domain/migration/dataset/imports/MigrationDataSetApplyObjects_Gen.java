package com.norritec.base.domain.migration.dataset.imports;

import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Generated base of the MigrationDataSetApplyObjects algorithm: it takes no parameters, and the results of the status
 * algorithm spot that the algorithm doesn't set keep their neutral values.
 */
public abstract class MigrationDataSetApplyObjects_Gen extends AbstractAlgorithmComponent {

  @Override
  protected final void validateParameterTypes() {
  }

  public void setAction(BusinessObjectActionLookup boAction) {
  }

  public BusinessObjectStatusTransitionConditionLookup getNextStatusCondition() {
    return null;
  }

  public BusinessObjectStatusReason_Id getStatusChangeReasonId() {
    return null;
  }

  public boolean getForcePostProcessing() {
    return false;
  }
}
