/*
 * Runs the algorithms attached to those user actions of an insight type whose code matches a given
 * action. It first collects the matching algorithm rows from the insight type. Then, for each row
 * in turn, it fetches the component from AlgorithmComponentCache, passes it the insight type,
 * action, severity, entity and both message texts, and invokes it.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.domain.common.algorithm.AlgorithmComponentCache;
import com.norritec.shared.common.StringUtilities;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class InsightTypeUserActionAlgorithmSpotDriver {
  public static void invokeUserActionAlgorithms(InsightType insightType, String insightAction, BigInteger sevValue,
          InsightEntity insightEntity, String primaryText, String secondaryText) {
    InsightTypeUserActionAlgorithmSpot userActionAlgComp = null;
    // A null insight type or a blank action returns without running anything.
    if (insightType == null || StringUtilities.isBlankOrNull(insightAction))
      return;
    List<InsightTypeUserActionAlgorithm> algoList = getUserActionAlgorithms(insightType, insightAction);
    for (InsightTypeUserActionAlgorithm alg : algoList) {
      userActionAlgComp = AlgorithmComponentCache.getAlgorithmComponent(alg.getAlgorithm().getId(),
              InsightTypeUserActionAlgorithmSpot.class);
      userActionAlgComp.setInsightType(insightType);
      // The action string is passed as given, not trimmed, although matching used the trimmed
      // form.
      userActionAlgComp.setActionCode(insightAction);
      userActionAlgComp.setSeverityValue(sevValue);
      userActionAlgComp.setEntity(insightEntity);
      userActionAlgComp.setPrimaryMessageText(primaryText);
      userActionAlgComp.setSecondaryMessageText(secondaryText);
      userActionAlgComp.invoke();
    }
  }

  private static List<InsightTypeUserActionAlgorithm> getUserActionAlgorithms(InsightType insightType,
          String insightAction) {
    InsightTypeUserActions userActions = insightType.getUserActions();
    List<InsightTypeUserActionAlgorithm> usrActionAlgos = new ArrayList<InsightTypeUserActionAlgorithm>();
    for (InsightTypeUserAction action : userActions) {
      // Only the input is trimmed before an exact comparison, so " APPROVE " matches a stored
      // "APPROVE"; every matching action contributes all of its algorithms.
      if (action.fetchIdActionCode().equals(insightAction.trim())) {
        InsightTypeUserActionAlgorithms algorithms = action.getAlgorithms();
        for (InsightTypeUserActionAlgorithm alg : algorithms) {
          usrActionAlgos.add(alg);
        }
      }
    }
    return usrActionAlgos;
  }
}
