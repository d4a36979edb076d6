/*
 * Abstract base for the apply-changes algorithm that gives fixed answers to several enter-status
 * hooks, leaving the setters, invoke and next-status reporting to a subclass.
 */
package com.norritec.base.domain.migration.object.imports;

import com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class MigrationObjectImportApplyChangesAlg_Gen extends AbstractAlgorithmComponent
    implements
      MigrationObjectImportApplyChangesAlg {

  /**
   * Final and empty, so subclasses cannot add parameter type checks.
   */
  @Override
  protected final void validateParameterTypes() {
  }

  @Override
  public BusinessObjectStatusTransitionConditionLookup getNextStatusCondition() {
    // Supplies no transition condition and no status reason.
    return null;
  }

  @Override
  public BusinessObjectStatusReason_Id getStatusChangeReasonId() {
    return null;
  }

  public boolean getForcePostProcessing() {
    return false;
  }
}
