package com.norritec.base.domain.migration.transaction.imports;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Generated base of the MigrationTransactionImportRetryAlg algorithm: it takes no parameters, and the results of the status
 * algorithm spot that the algorithm doesn't set keep their neutral values.
 */
public abstract class MigrationTransactionImportRetryAlg_Gen extends AbstractAlgorithmComponent {

  @Override
  protected final void validateParameterTypes() {
  }
}
