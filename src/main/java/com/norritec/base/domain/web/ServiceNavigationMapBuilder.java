package com.norritec.base.domain.web;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;

import java.util.SortedMap;

/**
 * Maps each navigation key to the page service that serves it: the service one of whose programs
 * is the program component the navigation key leads to.
 */
public interface ServiceNavigationMapBuilder extends BusinessComponent {

  /**
   * Callers get the implementation through the current session's business component lookup.
   */
  public class Factory {

    public static ServiceNavigationMapBuilder newInstance() {
      return SessionHolder.getSession().getBusinessComponent(ServiceNavigationMapBuilder.class);
    }
  }

  /**
   * @return the service names by navigation key, both trimmed, in navigation key order
   */
  SortedMap<String, String> getServiceNavigationMap();
}
