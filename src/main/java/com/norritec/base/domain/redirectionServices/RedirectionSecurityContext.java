/*
 * Holds string claims for a redirection JWT, keyed either by string or by an extended lookup
 * value. getContext exposes the entries as a map, which JwtHelper_Impl turns into claims, and
 * Factory obtains instances from the current session.
 */
package com.norritec.base.domain.redirectionServices;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.domain.common.extendedLookupValue.ExtendedLookupValue;
import com.norritec.base.support.context.SessionHolder;

import java.util.Map;

public interface RedirectionSecurityContext extends BusinessComponent{

  String get(ExtendedLookupValue extendedLookupValue);
  String get(String key);

  void put(ExtendedLookupValue extendedLookupValue, String value);
  void put(String key, String value);
  /**
   * Lets callers add defaults without overwriting values already set by a context algorithm.
   */
  void putIfAbsent(String key, String value);

  boolean containsKey(ExtendedLookupValue extendedLookupValue);
  boolean containsKey(String key);

  Map<String, String> getContext();

  class Factory {
    public static RedirectionSecurityContext newInstance()
    {
      return SessionHolder.getSession().getBusinessComponent(RedirectionSecurityContext.class);
    }
  }
}
