/*
 * Stand-in for the SPML v2 library's SPMLExecutor (org.openspml.v2.provider),
 * which no registry serves. Written from the project's callers.
 */
package org.openspml.v2.provider;

import java.util.Map;

import org.openspml.v2.msg.spml.Request;
import org.openspml.v2.msg.spml.Response;
import org.openspml.v2.util.Spml2Exception;

/**
 * Carries out SPML requests for a provider. A dispatcher creates it, calls {@link #init(Map)} once
 * with its settings, then hands it the requests.
 */
public interface SPMLExecutor {

  Response execute(Request request) throws Spml2Exception;

  String getUniqueName();

  @SuppressWarnings("rawtypes")
  void init(Map params) throws Spml2Exception;
}
