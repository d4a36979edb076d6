package com.norritec.base.domain.migration.transaction.imports;

import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Generated base of the MigrationTransactionImportSetSRInfoAlg algorithm: it takes no parameters, and the results of the status
 * algorithm spot that the algorithm doesn't set keep their neutral values.
 */
public abstract class MigrationTransactionImportSetSRInfoAlg_Gen extends AbstractAlgorithmComponent
    implements MigrationTransactionImportSetSRInfoAlg {

  @Override
  protected final void validateParameterTypes() {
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
  public BusinessObjectStatusReason_Id getStatusChangeReasonId() {
    return null;
  }

  @Override
  public boolean getForcePostProcessing() {
    return false;
  }

  public boolean getSkipAutoTransitioning() {
    return false;
  }
}
