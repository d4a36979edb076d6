package com.norritec.base.domain.batch;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Base component of the update data export control algorithm; it has no soft parameters.
 */
public abstract class UpdateDataExportControlAlgComp_Gen extends AbstractAlgorithmComponent
    implements UpdateDataExportControlAlgComp {

  // Ensure each parameter can be converted to correct type
  @Override
  protected final void validateParameterTypes() {
  }
}
