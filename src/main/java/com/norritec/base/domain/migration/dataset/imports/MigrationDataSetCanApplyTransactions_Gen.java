package com.norritec.base.domain.migration.dataset.imports;

import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;

/**
 * Generated base of the MigrationDataSetCanApplyTransactions algorithm: it takes one parameter, the
 * transaction size above which a warning is given, and the results of the status algorithm spot
 * that the algorithm doesn't set keep their neutral values.
 */
public abstract class MigrationDataSetCanApplyTransactions_Gen extends AbstractAlgorithmComponent {

  /**
   * The "largeTransactionSize" parameter: the number of objects above which a transaction is
   * large. Required.
   */
  public final BigInteger getLargeTransactionSize() {
    String value = getSoftParameter(0);
    if (value == null) {
      reportRequiredParameter("largeTransactionSize", 0);
      return null;
    }
    try {
      return new BigInteger(value);
    } catch (NumberFormatException e) {
      SessionHolder.getSession().addError(StandardMessages.badIntegerSoftParameter(getAlgorithmId(), value));
      return null;
    }
  }

  @Override
  protected final void validateParameterTypes() {
    getLargeTransactionSize();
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
