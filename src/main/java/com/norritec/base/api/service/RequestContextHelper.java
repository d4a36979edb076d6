package com.norritec.base.api.service;

import com.norritec.base.api.batch.SubmissionParameters;

/**
 * Names the database connection that a batch run's sessions use.
 */
public final class RequestContextHelper {
  private RequestContextHelper() {
  }

  /**
   * The batch control, rerun number and thread of the submission, as in "BATCHCD rerun 0 thread 1".
   */
  public static String getConnectionName(SubmissionParameters parameters) {
    StringBuilder name = new StringBuilder();
    name.append(parameters.getBatchControlId() == null ? "batch" : parameters.getBatchControlId().getIdValue());
    if (parameters.getBatchRerunNumber() != null) {
      name.append(" rerun ").append(parameters.getBatchRerunNumber());
    }
    if (parameters.getBatchThreadNumber() != null) {
      name.append(" thread ").append(parameters.getBatchThreadNumber());
    }
    return name.toString();
  }
}
