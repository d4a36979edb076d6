/*
 * Holds a string key and a string value, and Factory.newInstance asks the current session for an
 * Entry business component instead of constructing one directly.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;

public interface Entry extends BusinessComponent {

  String getKey();

  void setKey(String key);

  String getValue();

  void setValue(String value);

  public static class Factory {
    public static Entry newInstance() {
      return SessionHolder.getSession().getBusinessComponent(Entry.class);
    }
  }
}
