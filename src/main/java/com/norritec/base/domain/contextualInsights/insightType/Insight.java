/*
 * Describes one insight as a business component obtained from the current session through
 * SessionHolder. It holds two message strings, a BigInteger severity number, a list of
 * InsightNavigation items and one InsightEntity.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;

import java.util.List;

public interface Insight extends BusinessComponent {

  String getPrimaryMessage();

  void setPrimaryMessage(String primaryMessage);

  String getSecondaryMessage();

  void setSecondaryMessage(String secondaryMessage);

  java.math.BigInteger getSeverityNumber();

  void setSeverityNumber(java.math.BigInteger severityNumber);

  List<InsightNavigation> getInsightNavigation();

  void setInsightNavigation(List<InsightNavigation> insightNavigation);

  InsightEntity getInsightEntity();

  void setInsightEntity(InsightEntity insightEntity);

  public static class Factory {
    public static Insight newInstance() {
      return SessionHolder.getSession().getBusinessComponent(Insight.class);
    }
  }
}
