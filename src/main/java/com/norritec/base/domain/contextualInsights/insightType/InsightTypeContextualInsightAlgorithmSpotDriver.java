/*
 * Runs the contextual insight algorithm of an insight type. It looks up the type from its id and
 * finds the one algorithm whose system event is contextual insight. It then fetches that
 * algorithm's component from AlgorithmComponentCache, sets the type, mode and context entries on
 * it, invokes it and returns its insights. If the type is not found or has no such algorithm, it
 * returns an empty list. If the type has more than one, getContextualInsightAlgorithm throws
 * ApplicationError before anything is invoked.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.lookup.InsightModeLookup;
import com.norritec.base.domain.common.algorithm.AlgorithmComponentCache;
import com.norritec.base.domain.contextualInsights.MessageRepository;
import com.norritec.shared.common.ApplicationError;

import java.util.Collections;
import java.util.List;

public class InsightTypeContextualInsightAlgorithmSpotDriver {

  public static List<Insight> invokeContextualInsightAlgorithm(InsightType_Id insightTypeId, InsightModeLookup insightMode, List<Entry> contextEntry) {
    InsightTypeContextualInsightAlgorithmSpot contextualInsightAlgComp = null;
    InsightType insightType = insightTypeId.getEntity();
    
    if (insightType != null ) {
      InsightTypeAlgorithm algo = getContextualInsightAlgorithm(insightType);
      if (algo!=null) {
        contextualInsightAlgComp = AlgorithmComponentCache.getAlgorithmComponent(algo.getAlgorithm().getId(), 
            InsightTypeContextualInsightAlgorithmSpot.class);

        // All three parameters must be set before invoke, and getInsights is read only after it.
        contextualInsightAlgComp.setInsightType(insightType);
        contextualInsightAlgComp.setInsightMode(insightMode);
        contextualInsightAlgComp.setContextEntry(contextEntry);

        contextualInsightAlgComp.invoke();
      }
    }
    // No insight type or no contextual algorithm: nothing to report
    if (contextualInsightAlgComp == null) {
      // Collections.emptyList is immutable, so callers must not add to the result in this case.
      return Collections.emptyList();
    }
    return contextualInsightAlgComp.getInsights();
  }

  /**
   * Returns the contextual insight algorithm associated with Insight Type; throws exception
   * if more than one contextual algorithm has been created for the Insight Type.
   */
  private static InsightTypeAlgorithm getContextualInsightAlgorithm(InsightType insightType) {
    InsightTypeAlgorithm insightAlg = null;
    InsightTypeAlgorithms algorithms = insightType.getAlgorithms();
    // Scans every algorithm instead of stopping at the first match, so a second contextual one is
    // always detected; for example, two contextual algorithms throw on the second match.
    for (InsightTypeAlgorithm alg : algorithms) {
     if (alg.fetchIdInsightSystemEvent().isContextualInsight()) {
      if (insightAlg != null) {
        throw new ApplicationError(MessageRepository.singleContextualInsightAlgAllowed());
      }
      insightAlg = alg;
     }
    }
    return insightAlg;
  }

}
