/*
 * Bundles, for Insight.getInsightNavigation, an action code string, a NavigationOption and a
 * navigation context given as a list of Entry key/value pairs. Factory.newInstance takes the
 * instance from the current session.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.domain.common.navigationOption.NavigationOption;
import com.norritec.base.support.context.SessionHolder;

import java.util.List;

public interface InsightNavigation extends BusinessComponent {

  String getActionCode();

  void setActionCode(String actionCode);

  NavigationOption getNavigationOption();

  void setNavigationOption(NavigationOption navigationOption);

  List<Entry> getNavigationContext();

  void setNavigationContext(List<Entry> navigationContext);

  public static class Factory {
    public static InsightNavigation newInstance() {
      return SessionHolder.getSession().getBusinessComponent(InsightNavigation.class);
    }
  }
}
