/*
 * Declares a lookup with no checks, whose Constants holder has no fields and whose initialize does
 * nothing.
 */
package com.norritec.base.api.lookup;

public interface StatCategoryFlagLookup extends com.norritec.base.api.datatypes.Lookup {
  public static final StatCategoryFlagLookup.Constants constants = new StatCategoryFlagLookup.Constants();


  class Constants {


    public void initialize() {
    }
  }
}
