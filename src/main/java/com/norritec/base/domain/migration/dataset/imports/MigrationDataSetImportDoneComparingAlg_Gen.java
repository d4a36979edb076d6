/*
 * Supplies no-op defaults for the algorithm component: parameter type validation does nothing,
 * forced post-processing is reported as false, and any business object action passed in is
 * ignored.
 */
package com.norritec.base.domain.migration.dataset.imports;

import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class MigrationDataSetImportDoneComparingAlg_Gen extends AbstractAlgorithmComponent implements MigrationDataSetImportDoneComparingAlg {
  public MigrationDataSetImportDoneComparingAlg_Gen() {
  }

  protected final void validateParameterTypes() {
  }

  public boolean getForcePostProcessing() {
    return false;
  }

  public void setAction(BusinessObjectActionLookup boAction) {
  }
}
