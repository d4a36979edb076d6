package com.norritec.base.domain.syncRequest;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Base of the algorithm that monitors a sync request and moves it on once its message is processed.
 * The algorithm takes no soft parameters.
 */
public abstract class GenericSyncRequestMonitorProcessMessage_Gen extends AbstractAlgorithmComponent implements
    GenericSyncRequestMonitorProcessMessage {

  @Override
  protected final void validateParameterTypes() {
    // no soft parameters to validate
  }

  /**
   * The monitor decides the next status itself and never asks to skip the automatic transition.
   */
  @Override
  public boolean getSkipAutoTransitioning() {
    return false;
  }
}
