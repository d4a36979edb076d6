package com.norritec.base.api.service;

import com.norritec.base.api.GenericBusinessComponent;

/**
 * Holds the page size of a continuable list retriever.
 */
public abstract class AbstractContinuableListRetriever extends GenericBusinessComponent implements
    ContinuableListRetriever {
  private int maxRows = Integer.MAX_VALUE;

  @Override
  public void setMaxRows(int maxRows) {
    this.maxRows = maxRows;
  }

  @Override
  public int getMaxRows() {
    return maxRows;
  }
}
