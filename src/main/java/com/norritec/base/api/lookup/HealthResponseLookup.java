/*
 * Declares the health response lookup type and a shared holder for four named values. The values
 * come from LookupHelper when Constants.initialize runs, and implementations compare the current
 * lookup against them.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface HealthResponseLookup
    extends
    Lookup {

  public static  class Constants {
    public HealthResponseLookup CRITICAL_FUNCTION_DEGRADED;
    
    public HealthResponseLookup NONCRITICAL_FUNCTION_DEGRADED;
    
    public HealthResponseLookup NO_CONTENT;
    
    public HealthResponseLookup SUCCESS;
    
    /**
     * Each code is three digits followed by one space. Run this before any is* check, because the
     * fields are null until it does.
     */
    public void initialize(){
      CRITICAL_FUNCTION_DEGRADED = LookupHelper.getLookupInstance(HealthResponseLookup.class, "500 ");
      NONCRITICAL_FUNCTION_DEGRADED = LookupHelper.getLookupInstance(HealthResponseLookup.class, "203 ");
      NO_CONTENT = LookupHelper.getLookupInstance(HealthResponseLookup.class, "204 ");
      SUCCESS = LookupHelper.getLookupInstance(HealthResponseLookup.class, "200 ");
    }
  }
  /**
   * The holder reference is implicitly final, but the fields it holds can still be reassigned.
   */
  public static Constants constants = new Constants();
  
  public boolean isCriticalFunctionDegraded();
  
  public boolean isNoncriticalFunctionDegraded();
  
  public boolean isNoContent();
  
  public boolean isSuccess();
  
}
