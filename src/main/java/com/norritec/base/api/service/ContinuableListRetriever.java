package com.norritec.base.api.service;

/**
 * Retrieves a list in pages: each call gives at most the given number of rows, and the header
 * tells where the next call starts.
 */
public interface ContinuableListRetriever {
  void setMaxRows(int maxRows);

  int getMaxRows();
}
