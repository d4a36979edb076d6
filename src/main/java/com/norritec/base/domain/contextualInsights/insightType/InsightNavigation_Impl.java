/*
 * Field-backed implementation of InsightNavigation in which each setter stores the reference it is
 * given and each getter returns that reference unchanged.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.domain.common.navigationOption.NavigationOption;

import java.util.List;

public class InsightNavigation_Impl extends com.norritec.base.api.GenericBusinessComponent
    implements InsightNavigation {

  private String actionCode;

  private NavigationOption navigationOption;

  /**
   * The list passed to setNavigationContext is kept as the same object, so later changes the
   * caller makes to it show through getNavigationContext. It stays null until set.
   */
  private List<Entry> navigationContext;

  public InsightNavigation_Impl() {
  }

  public String getActionCode() {
    return actionCode;
  }

  public void setActionCode(String actionCode) {
    this.actionCode = actionCode;
  }

  public NavigationOption getNavigationOption() {
    return navigationOption;
  }

  public void setNavigationOption(NavigationOption navigationOption) {
    this.navigationOption = navigationOption;
  }

  public List<Entry> getNavigationContext() {
    return navigationContext;
  }

  public void setNavigationContext(List<Entry> navigationContext) {
    this.navigationContext = navigationContext;
  }
}
