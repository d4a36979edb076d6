package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.algorithms.AlgorithmSpot;
import com.norritec.base.api.lookup.InsightModeLookup;

import java.util.List;

/**
 * This class renders the information needed by algorithms plugged into the ''Contextual Insight Algorithm'' spot.
 * <p>
 * Parameters (input):
 * <ul>
 *   <li>Insight Type</li>
 *   <li>Insight Mode</li>
 *   <li>Context Entry</li>
 * </ul>
 * <p>
 * System Event: Contextual Insight
 * <p>
 * Return value (output):
 * <ul>
 *   <li>Insights</li>
 * </ul>
 *
 */
public interface InsightTypeContextualInsightAlgorithmSpot extends AlgorithmSpot {

  /**
   * Set the Insight Type parameter, which means it will be included when this spot's algorithms are invoked.
   * 
   * @param insightType InsightType value for this parameter.
   */
  public void setInsightType(InsightType insightType);

  /**
   * Set the Insight Mode parameter, which means it will be included when this spot's algorithms are invoked.
   * 
   * @param insightMode InsightModeLookup value for this parameter.
   */
  public void setInsightMode(InsightModeLookup insightMode);

  /**
   * Set the Context Entry parameter, which means it will be included when this spot's algorithms are invoked.
   * 
   * @param contextEntry List<Entry> value for this parameter.
   */
  public void setContextEntry(List<Entry> contextEntry);

  /**
   * Return the list of output values that result from invocation of this spot's algorithms.
   * 
   * @return List<Insight>
   */
  public List<Insight> getInsights();
}
