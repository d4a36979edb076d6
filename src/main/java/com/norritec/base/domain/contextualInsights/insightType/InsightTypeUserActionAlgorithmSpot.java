/*
 * Defines the inputs an algorithm component for an insight type user action receives; the driver
 * calls all six setters, then invoke, on each component it obtains.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.algorithms.AlgorithmSpot;

import java.math.BigInteger;

public interface InsightTypeUserActionAlgorithmSpot extends AlgorithmSpot {

  void setInsightType(InsightType insightType);

  void setActionCode(String actionCode);

  /**
   * Severity Value
   */
  void setSeverityValue(BigInteger value);

  void setEntity(InsightEntity insightEntity);

  void setPrimaryMessageText(String primaryMessageText);

  void setSecondaryMessageText(String secondaryMessageText);

}
