/*
 * Answers the four health response checks by comparing getLookup() with
 * HealthResponseLookup.constants. That holder must be initialized before any check runs.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class HealthResponseLookup_Gen
    extends AbstractComponentLookup<HealthResponseLookup> {

@Override
public String fieldName() {
    // Returned with its trailing-space padding unchanged.
    return "HEALTH_RESPONSE_FLG           ";
}
  

  /**
   * Each call performs a new equals comparison, and nothing is cached between calls.
   */
  public boolean isCriticalFunctionDegraded() {
    return getLookup().equals(HealthResponseLookup.constants.CRITICAL_FUNCTION_DEGRADED);
  }
  
  public boolean isNoncriticalFunctionDegraded() {
    return getLookup().equals(HealthResponseLookup.constants.NONCRITICAL_FUNCTION_DEGRADED);
  }
  
  public boolean isNoContent() {
    return getLookup().equals(HealthResponseLookup.constants.NO_CONTENT);
  }
  
  public boolean isSuccess() {
    return getLookup().equals(HealthResponseLookup.constants.SUCCESS);
  }
  
}
