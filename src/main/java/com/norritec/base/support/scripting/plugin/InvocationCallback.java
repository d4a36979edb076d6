package com.norritec.base.support.scripting.plugin;

import java.util.Map;

/**
 * What runs when a plug-in spot implemented by a script is invoked: it receives the spot's
 * property values by property name, and leaves the values the plug-in returns in the same map.
 */
public interface InvocationCallback {

  void algorithmInvoked(Map<String, Object> propertyValuesByPropertyName);
}
