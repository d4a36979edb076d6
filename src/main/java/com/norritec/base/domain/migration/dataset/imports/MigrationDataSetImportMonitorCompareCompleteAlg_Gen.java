package com.norritec.base.domain.migration.dataset.imports;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Generated base of the MigrationDataSetImportMonitorCompareCompleteAlg algorithm: it takes no parameters, and the results of the status
 * algorithm spot that the algorithm doesn't set keep their neutral values.
 */
public abstract class MigrationDataSetImportMonitorCompareCompleteAlg_Gen extends AbstractAlgorithmComponent {

  @Override
  protected final void validateParameterTypes() {
  }
}
